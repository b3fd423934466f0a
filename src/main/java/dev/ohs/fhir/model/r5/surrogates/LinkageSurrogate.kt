/*
 * Converts a Linkage model to and from a flat serializable form and back. Each wrapped primitive
 * is split into a raw value field and an underscore-prefixed Element field. Lists are stored as
 * null when empty and restored as empty lists when read.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Linkage
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

/**
 * Fields must stay in pairs such as active and _active, since toModel rebuilds one wrapper from
 * each pair.
 */
@Serializable
internal data class LinkageSurrogate(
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
  var item: List<Linkage.Item>? = null,
) {
  /**
   * Each value and Element pair goes back through its type's of factory. Boolean is fully
   * qualified because the plain name means kotlin.Boolean, used by the active field. Null lists
   * become empty lists.
   */
  fun toModel(): Linkage =
    Linkage(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      active = dev.ohs.fhir.model.r5.Boolean.of(active, _active),
      author = author,
      item = item.orEmpty(),
    )

  companion object {
    // An empty list becomes null here and becomes empty again in toModel, so the round trip keeps
    // it empty.
    fun fromModel(model: Linkage): LinkageSurrogate {
      return LinkageSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.ifEmpty { null },
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        active = model.active?.value,
        _active = model.active?.toElement(),
        author = model.author,
        item = model.item.ifEmpty { null },
      )
    }
  }
}
