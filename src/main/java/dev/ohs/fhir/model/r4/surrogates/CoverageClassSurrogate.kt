/*
 * Converts a Coverage.Class model to and from a flat serializable form in which each string field
 * is split into a raw value and an underscore-prefixed Element. The model is rebuilt from the pair
 * with String.of and split back into the pair with value and toElement, so toModel and fromModel
 * mirror each other.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Coverage
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import kotlinx.serialization.Serializable

@Serializable
data class CoverageClassSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: CodeableConcept,
  var value: String? = null,
  var _value: Element? = null,
  var name: String? = null,
  var _name: Element? = null,
) {
  /**
   * A null from String.of for value and _value throws a NullPointerException through the !!
   * assertion, because value is required here; name is allowed to stay null.
   */
  fun toModel(): Coverage.Class {
    return Coverage.Class(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      value = dev.ohs.fhir.model.r4.String.of(value = value, element = _value)!!,
      name = dev.ohs.fhir.model.r4.String.of(value = name, element = _name),
    )
  }

  companion object {
    /**
     * Empty extension lists become null here, and toModel turns null back into empty lists, so a
     * round trip keeps them.
     */
    fun fromModel(model: Coverage.Class): CoverageClassSurrogate {
      return CoverageClassSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type,
        value = model.value.value,
        _value = model.value.toElement(),
        name = model.name?.value,
        _name = model.name?.toElement(),
      )
    }
  }
}
