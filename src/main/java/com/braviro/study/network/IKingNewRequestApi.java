/*
 * Declares no members; GLKingNewRequestApiImpl implements it.
 */
package com.braviro.study.network;

public interface IKingNewRequestApi {

}
