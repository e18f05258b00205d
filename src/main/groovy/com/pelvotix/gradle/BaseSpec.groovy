/*
 * Gives a spec the Gradle services its lazy properties are made with, taken from its project.
 * Gradle injects them into the classes it instantiates, so they can be read while trait fields
 * are initialised, before a constructor body has run.
 */
package com.pelvotix.gradle

import org.gradle.api.Project
import org.gradle.api.file.ProjectLayout
import org.gradle.api.model.ObjectFactory

import javax.inject.Inject

trait BaseSpec {
    abstract Project getProject()

    @Inject
    ObjectFactory getObjects() {
        project.objects
    }

    @Inject
    ProjectLayout getLayout() {
        project.layout
    }
}
