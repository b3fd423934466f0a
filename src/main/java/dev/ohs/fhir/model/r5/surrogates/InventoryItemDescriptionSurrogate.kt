/*
 * Converts between InventoryItem.Description and a flat serializable form that stores each
 * primitive as a raw value plus a separate underscore-prefixed Element. fromModel splits the
 * language and description values into value and Element, and toModel joins each pair back
 * together.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.InventoryItem
import kotlinx.serialization.Serializable

@Serializable
data class InventoryItemDescriptionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var language: String? = null,
  var _language: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
) {
  companion object {
    fun fromModel(model: InventoryItem.Description): InventoryItemDescriptionSurrogate =
      model.run {
        val extId = id
        // An empty list becomes null here, and toModel turns null back into an empty list, so an
        // empty list stays empty after a round trip.
        val extExtension = extension.takeIf { it.isNotEmpty() }
        val extModifierExtension = modifierExtension.takeIf { it.isNotEmpty() }
        // The language code string goes to language, while toElement carries the rest of the value
        // into _language.
        val extLanguage = language?.value?.code
        val extUnderscoreLanguage = language?.toElement()
        val extDescription = description?.value
        val extUnderscoreDescription = description?.toElement()
        InventoryItemDescriptionSurrogate(
          id = extId,
          extension = extExtension,
          modifierExtension = extModifierExtension,
          language = extLanguage,
          _language = extUnderscoreLanguage,
          description = extDescription,
          _description = extUnderscoreDescription,
        )
      }
  }

  fun toModel(): InventoryItem.Description {
    val extId = id
    val extExtension = extension ?: emptyList()
    val extModifierExtension = modifierExtension ?: emptyList()
    // Language is rebuilt only when a code is present, so a _language with no code is not carried
    // into the model.
    val extLanguage =
      language?.let { code ->
        Enumeration.of(InventoryItem.CommonLanguages.fromCode(code), _language)
      }
    // The raw description and its Element are passed together to String.of to rebuild one value.
    val extDescription = dev.ohs.fhir.model.r5.String.of(description, _description)
    return InventoryItem.Description(
      id = extId,
      extension = extExtension,
      modifierExtension = extModifierExtension,
      language = extLanguage,
      description = extDescription,
    )
  }
}
