/*
 * Converts a validate-code entry of terminology capabilities between its serialized shape and its
 * model class. The surrogate carries the translations flag as a plain value plus a separate
 * Element. toModel joins the two and fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.TerminologyCapabilities
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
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
   * Missing extension lists become empty lists here. The !! throws if Boolean.of returns null for
   * the pair, so translations must be present.
   */
  fun toModel() =
    TerminologyCapabilities.ValidateCode(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      translations = dev.ohs.fhir.model.r4b.Boolean.of(translations, _translations)!!,
    )

  companion object {
    // ifEmpty turns an empty extension list into null, so the list is left out when serialized
    // rather than written as empty.
    fun fromModel(model: TerminologyCapabilities.ValidateCode) =
      TerminologyCapabilitiesValidateCodeSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        translations = model.translations.value,
        _translations = model.translations.toElement(),
      )
  }
}
