/*
 * Converts a TerminologyCapabilities.ValidateCode to and from a flat serializable form, in which
 * the translations flag is held as a plain Boolean beside its Element counterpart _translations.
 * Serialization works on this surrogate, while toModel and fromModel bridge it to the model in
 * each direction.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.TerminologyCapabilities
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TerminologyCapabilitiesValidateCodeSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var translations: Boolean? = null,
  var _translations: Element? = null,
) {
  /**
   * Null lists become empty lists. The !! makes the conversion throw a NullPointerException
   * whenever Boolean.of returns null for the translations pair.
   */
  fun toModel(): TerminologyCapabilities.ValidateCode {
    return TerminologyCapabilities.ValidateCode(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      translations = dev.ohs.fhir.model.r4.Boolean.of(translations, _translations)!!,
    )
  }

  companion object {
    /**
     * Empty lists are stored as null, which is the inverse of toModel, and translations is split
     * into its raw value and its Element part.
     */
    fun fromModel(
      model: TerminologyCapabilities.ValidateCode,
    ): TerminologyCapabilitiesValidateCodeSurrogate {
      return TerminologyCapabilitiesValidateCodeSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        translations = model.translations.value,
        _translations = model.translations.toElement(),
      )
    }
  }
}
