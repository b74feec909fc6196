package com.teldetro.photofont.service

import com.google.firebase.messaging.FirebaseMessagingService

/**
 * The app's push messaging service: it adds no behavior of its own to the SDK's.
 */
class MyFirebaseMessagingService : FirebaseMessagingService()
