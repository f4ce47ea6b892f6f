/*
 * Declares a public class whose body has no members, only the implicit constructor.
 */
package com.braviro.study.javaBean;

public class BeanPracticeRecordSave {


}
