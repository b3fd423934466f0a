/*
 * Element carries the id and extensions shared by FHIR types, and its equality and hashing use
 * just those two fields.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

import kotlinx.serialization.Serializable

@Serializable
open class Element(
  open val id: kotlin.String? = null,
  open val extension: List<Extension> = emptyList(),
) {
  override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is Element) return false
        
    if (id != other.id) return false
    if (extension != other.extension) return false
    return true
  }
  
  override fun hashCode(): Int {
    // A null id hashes to 0 through Kotlin's nullable hashCode extension.
    var result = id.hashCode()
    result = 31 * result + extension.hashCode()
    return result
  }
}
