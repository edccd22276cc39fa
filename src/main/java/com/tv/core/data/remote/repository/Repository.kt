/*
 * Empty abstract base that each remote repository shown extends; it declares no members.
 */
package com.tv.core.data.remote.repository

abstract class Repository {
}
