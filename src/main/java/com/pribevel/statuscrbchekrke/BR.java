package com.pribevel.statuscrbchekrke;

public class BR {
  public static final int _all = 0;
}
