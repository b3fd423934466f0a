/*
 * Converts a Linkage model to and from a flat, serializable form in which each primitive field is
 * split into a raw value field and an underscore-prefixed Element field. toModel rebuilds each
 * primitive from that pair with the matching type's of function and turns absent lists into empty
 * ones. fromModel does the reverse and stores empty lists as null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Linkage
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a key that is missing from the input decodes without error.
 */
@Serializable
data class LinkageSurrogate(
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var active: Boolean? = null,
  var _active: Element? = null,
  var author: Reference? = null,
  var item: List<Linkage.Item>? = null
) {
  /**
   * A list that was null becomes emptyList(), so an empty list survives fromModel and then toModel
   * as an empty list again.
   */
  fun toModel(): Linkage =
    Linkage(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      active = dev.ohs.fhir.model.r4.Boolean.of(active, _active),
      author = author,
      item = item ?: emptyList()
    )

  companion object {
    // The safe calls mean an absent model primitive leaves both its value field and its Element
    // field null.
    fun fromModel(model: Linkage): LinkageSurrogate =
      LinkageSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeIf { it.isNotEmpty() },
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        active = model.active?.value,
        _active = model.active?.toElement(),
        author = model.author,
        item = model.item.takeIf { it.isNotEmpty() }
      )
  }
}
