/*
 * Holds one eagerly created instance, reachable only through `getInstance`, that screens use to
 * pass data to each other. It keeps a single name/value pair, a pair of voice-list arrays stored
 * by reference (not copied), and a deleting value that `SavedVoiceList` sets when a recording is
 * deleted.
 */
package com.almefen.changer.call.bogainc;

import android.app.PendingIntent;

public class SingletonClass {
	
  private static final SingletonClass instance = new SingletonClass();
  String store_file_name;
  int store_file_value;
  PendingIntent obj;
  String [] FileNames;
  int [] FileValues;
  
  
  private SingletonClass() {}

  public static SingletonClass getInstance() {
    return instance;
  }

  public void StoreData(String name,int value)
  {
	  store_file_name=name;
	  store_file_value=value;
  }
  public String getStoreFileName()
  {
	  return store_file_name;
  }
  public int getStoreFileValue()
  {
	  return store_file_value;
  }
  
  public void StoreVoiceList(String [] fileNames,int [] fileValues)
  {
	  FileNames=fileNames;
	  FileValues=fileValues;
  }
  public String[] getVoiceFileNames()
  {
	 return FileNames;
  }
  public int[] getVoiceFileValues()
  {
	   return FileValues;
  }
	/**
	 * Starts at 0 until `SetDeleting_value` is called.
	 */
	private int deleting_value=0;
  
	public void SetDeleting_value(int value){
		
		deleting_value=value;
	}
	public int GetDeleting_Value(){
		
		return deleting_value;
	}
}
