/*
 * Converts TerminologyCapabilities.ValidateCode to and from a flat serializable form: fromModel
 * splits the translations primitive into a raw Boolean value and a sibling _translations Element,
 * and toModel joins the two back into one model field.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Boolean
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TerminologyCapabilities
import kotlinx.serialization.Serializable

@Serializable
internal data class TerminologyCapabilitiesValidateCodeSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var translations: kotlin.Boolean? = null,
  var _translations: Element? = null,
) {
  companion object {
    fun fromModel(
      model: TerminologyCapabilities.ValidateCode,
    ): TerminologyCapabilitiesValidateCodeSurrogate {
      return TerminologyCapabilitiesValidateCodeSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        translations = model.translations.value,
        _translations = model.translations.toElement(),
      )
    }
  }

  fun toModel(): TerminologyCapabilities.ValidateCode {
    return TerminologyCapabilities.ValidateCode(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      translations = Boolean.of(value = translations, element = _translations)!!,
    )
  }
}
