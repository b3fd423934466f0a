/*
 * Converts a code system concept designation between its model class and a flat serializable form,
 * where each primitive is split into a raw value and a companion Element (underscore field).
 * toModel rebuilds the model from the flat form, and fromModel reverses it.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeSystem.Concept
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.terminologies.CommonLanguages
import kotlinx.serialization.Serializable

@Serializable
internal data class CodeSystemConceptDesignationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var language: String? = null,
  var _language: Element? = null,
  var use: Coding? = null,
  var value: String? = null,
  var _value: Element? = null,
) {
  fun toModel(): Concept.Designation {
    // Absent lists become empty, so the model never holds null lists.
    val extension = extension ?: listOf()
    val modifierExtension = modifierExtension ?: listOf()
    // The language code is mapped through CommonLanguages.fromCode and paired with its Element.
    // Without a code, language stays null even if _language is set.
    val language = language?.let { Enumeration.of(CommonLanguages.fromCode(it), _language) }
    // The !! throws NullPointerException if String.of returns null.
    val value = dev.ohs.fhir.model.r4.String.of(value, _value)!!
    return Concept.Designation(
      id = id,
      extension = extension,
      modifierExtension = modifierExtension,
      language = language,
      use = use,
      value = value,
    )
  }

  companion object {
    fun fromModel(model: Concept.Designation): CodeSystemConceptDesignationSurrogate {
      // Empty lists become null, the reverse of toModel's defaulting.
      return CodeSystemConceptDesignationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        language = model.language?.value?.code,
        _language = model.language?.toElement(),
        use = model.use,
        value = model.value.value,
        _value = model.value.toElement(),
      )
    }
  }
}
