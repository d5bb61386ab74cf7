/*
 * Marker interface with no members, used to tag pending permission requests.
 */
package com.garlerix.screen.record.permission

interface IPermissionListener
