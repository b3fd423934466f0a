/*
 * Base element carrying an optional id and a list of extensions, each serialized through
 * ExtensionSerializer; equality and hash code use only these two fields.
 */
package dev.ohs.fhir.model.r4b

import kotlin.collections.List

import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
open class Element(
  open val id: kotlin.String? = null,
  open val extension: List<@Serializable(with = ExtensionSerializer::class) Extension> = emptyList()
) {

  /**
   * Accepts any Element, so instances of different classes with the same id and extensions compare
   * equal unless a subclass overrides equals.
   */
  override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is Element) return false

    if (id != other.id) return false
    if (extension != other.extension) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id?.hashCode() ?: 0
    result = 31 * result + extension.hashCode()
    return result
  }
}
