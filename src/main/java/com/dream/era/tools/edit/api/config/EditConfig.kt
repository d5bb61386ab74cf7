/*
 * EditConfig can only be created through its Builder, whose build returns the instance that
 * Builder made.
 */
package com.dream.era.tools.edit.api.config

class EditConfig private constructor(){

    class Builder{
        private val config : EditConfig

        constructor(){
            config = EditConfig()
        }

        fun build(): EditConfig = config

    }
}
