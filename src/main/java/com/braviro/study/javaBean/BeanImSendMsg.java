/*
 * Declares an empty class with no fields or methods.
 */
package com.braviro.study.javaBean;

public class BeanImSendMsg {
}
