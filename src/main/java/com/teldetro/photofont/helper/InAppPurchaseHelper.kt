/*
 * Declares an empty class with no members.
 */
package com.teldetro.photofont.helper

class InAppPurchaseHelper
