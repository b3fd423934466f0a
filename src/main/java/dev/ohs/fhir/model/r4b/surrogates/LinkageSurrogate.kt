/*
 * Mirrors a Linkage resource in the flat shape used for serialization, where each primitive is
 * split into a raw value field and an underscore-prefixed Element field. toModel rebuilds a
 * Linkage by merging each pair back into a typed primitive and turning null lists into empty ones.
 * fromModel does the reverse, splitting primitives and turning empty lists into null, so an empty
 * list and a missing one map to each other in both directions.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Linkage
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

@Serializable
public data class LinkageSurrogate(
  public var id: String? = null,
  public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var active: Boolean? = null,
  public var _active: Element? = null,
  public var author: Reference? = null,
  public var item: List<Linkage.Item>? = null,
) {
  /**
   * implicitRules, language and active are each rebuilt from their value and their underscore
   * Element through the matching type's of factory. A null list becomes emptyList(), so item =
   * null yields a Linkage with no items.
   */
  public fun toModel(): Linkage =
    Linkage(
      id = this.id,
      meta = this.meta,
      implicitRules = Uri.of(value = this.implicitRules, element = this._implicitRules),
      language = Code.of(value = this.language, element = this._language),
      text = this.text,
      contained = this.contained ?: emptyList(),
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      active = dev.ohs.fhir.model.r4b.Boolean.of(value = this.active, element = this._active),
      author = this.author,
      item = this.item ?: emptyList(),
    )

  public companion object {
    public fun fromModel(model: Linkage): LinkageSurrogate {
      val id = model.id
      val meta = model.meta
      // When the model has no implicitRules, the safe calls leave both the value and its Element
      // null. The same split is used for language and active.
      val implicitRules = model.implicitRules?.value
      val _implicitRules = model.implicitRules?.toElement()
      val language = model.language?.value
      val _language = model.language?.toElement()
      val text = model.text
      // takeUnless turns an empty list into null, so a model with no contained resources gives
      // contained = null, which toModel maps back to emptyList().
      val contained = model.contained.takeUnless { it.isEmpty() }
      val extension = model.extension.takeUnless { it.isEmpty() }
      val modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() }
      val active = model.active?.value
      val _active = model.active?.toElement()
      val author = model.author
      val item = model.item.takeUnless { it.isEmpty() }
      return LinkageSurrogate(
        id = id,
        meta = meta,
        implicitRules = implicitRules,
        _implicitRules = _implicitRules,
        language = language,
        _language = _language,
        text = text,
        contained = contained,
        extension = extension,
        modifierExtension = modifierExtension,
        active = active,
        _active = _active,
        author = author,
        item = item,
      )
    }
  }
}
