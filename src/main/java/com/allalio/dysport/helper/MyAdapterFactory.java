/*
 * Abstract Gson factory base whose create() returns the AutoValueGson_MyAdapterFactory subclass.
 */
package com.allalio.dysport.helper;

import com.google.gson.TypeAdapterFactory;

abstract public class MyAdapterFactory implements TypeAdapterFactory {

  public static TypeAdapterFactory create() {
    return new AutoValueGson_MyAdapterFactory();
  }
}
