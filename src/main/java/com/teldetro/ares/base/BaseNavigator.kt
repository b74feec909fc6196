package com.teldetro.ares.base

/**
 * The navigator type of an Ares screen and its view model.
 */
interface BaseNavigator
