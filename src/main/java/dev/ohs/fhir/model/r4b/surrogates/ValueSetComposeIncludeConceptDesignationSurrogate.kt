/*
 * Flattens ValueSet.Compose.Include.Concept.Designation into serializable fields. language and
 * value are each split into a raw string plus an underscore Element that holds what toElement()
 * produced. toModel recombines each pair with Code.of or String.of. fromModel reverses this,
 * turning empty extension lists into null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.ValueSet
import kotlinx.serialization.Serializable

@Serializable
data class ValueSetComposeIncludeConceptDesignationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var language: String? = null,
  var _language: Element? = null,
  var use: Coding? = null,
  var value: String? = null,
  var _value: Element? = null,
) {
  fun toModel(): ValueSet.Compose.Include.Concept.Designation = ValueSet.Compose.Include.Concept.Designation(
    id = this@ValueSetComposeIncludeConceptDesignationSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    language = Code.of(language, _language),
    use = use,
    value = dev.ohs.fhir.model.r4b.String.of(value, _value)!!,
  )

  companion object {
    // model.value is read without ?. because the model's value is non-null; its text and element
    // become value and _value.
    fun fromModel(model: ValueSet.Compose.Include.Concept.Designation): ValueSetComposeIncludeConceptDesignationSurrogate = ValueSetComposeIncludeConceptDesignationSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      language = model.language?.value,
      _language = model.language?.toElement(),
      use = model.use,
      value = model.value.value,
      _value = model.value.toElement(),
    )
  }
}
