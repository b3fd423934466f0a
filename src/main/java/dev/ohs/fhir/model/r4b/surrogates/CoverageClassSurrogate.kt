package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Coverage
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import kotlinx.serialization.Serializable

@Serializable
internal data class CoverageClassSurrogate(
  // Unique id for inter-element referencing
  var id: String? = null,
  // Additional content defined by implementations
  var extension: List<Extension>? = null,
  // Extensions that cannot be ignored
  var modifierExtension: List<Extension>? = null,
  // Type of class such as 'group' or 'plan'
  var type: CodeableConcept,
  // Value associated with the type
  var value: String? = null,
  var _value: Element? = null,
  // Human readable description of the type and value
  var name: String? = null,
  var _name: Element? = null,
) {
  /**
   * Throws NullPointerException when String.of yields null for value and _value, because the model
   * requires value. orEmpty turns absent lists back into empty ones.
   */
  fun toModel() =
    Coverage.Class(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      value = dev.ohs.fhir.model.r4b.String.of(value, _value)!!,
      name = dev.ohs.fhir.model.r4b.String.of(name, _name),
    )

  companion object {
    // Empty lists become null, the reverse of orEmpty in toModel. Each primitive is split into its
    // plain value and its Element part.
    fun fromModel(model: Coverage.Class) =
      CoverageClassSurrogate(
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
