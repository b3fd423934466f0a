package dev.ohs.fhir.model.r5

import kotlin.collections.List

import kotlinx.serialization.Serializable

/**
 * Base of every FHIR R5 element: an optional id and extensions. Plugin-serializable, since the
 * surrogates use it for the `_x` companion objects of primitive values.
 */
@Serializable
open class Element(
  open val id: kotlin.String? = null,
  open val extension: List<Extension> = listOf(),
) : Base() {
  override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is Element) return false
    return id == other.id && extension == other.extension
  }

  override fun hashCode(): Int = 31 * (id?.hashCode() ?: 0) + extension.hashCode()
}
