package com.teldetro.photofont.service

/**
 * Has no body or supertype here, so it adds no behavior.
 */
class MyFirebaseMessagingService
