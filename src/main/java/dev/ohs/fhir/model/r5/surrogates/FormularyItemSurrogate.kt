/*
 * Converts between the FormularyItem model and a flat serializable surrogate in which each
 * primitive is split into a plain value field and an underscore-prefixed Element field holding its
 * extra data. toModel merges each such pair back into one typed value and turns absent lists into
 * empty ones. fromModel does the reverse, splitting the typed values and turning empty lists into
 * null, so the two methods map onto each other.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FormularyItem
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a surrogate can be built from only the fields
 * that are present.
 */
@Serializable
public data class FormularyItemSurrogate(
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
  public var identifier: List<Identifier>? = null,
  public var code: CodeableConcept? = null,
  public var status: String? = null,
  public var _status: Element? = null,
) {
  public fun toModel(): FormularyItem {
    val id = this.id
    val meta = this.meta
    // The raw string and its `_implicitRules` element go to Uri.of together, which rebuilds one
    // typed value; language is paired with `_language` the same way through Code.of.
    val implicitRules = Uri.of(this.implicitRules, this._implicitRules)
    val language = Code.of(this.language, this._language)
    val text = this.text
    // The model's lists are non-nullable, so a missing list becomes an empty one here.
    val contained = this.contained ?: emptyList()
    val extension = this.extension ?: emptyList()
    val modifierExtension = this.modifierExtension ?: emptyList()
    val identifier = this.identifier ?: emptyList()
    val code = this.code
    // Status is rebuilt from the status string and the `_status` element, so a `_status` element
    // arriving without a value is kept here; with neither, status stays null.
    val status = if (this.status == null && this._status == null) null else Enumeration.of(
      this.status?.let { FormularyItem.FormularyItemStatusCodes.fromCode(it) },
      this._status,
    )

    return FormularyItem(
      id = id, 
      meta = meta, 
      implicitRules = implicitRules, 
      language = language, 
      text = text, 
      contained = contained, 
      extension = extension, 
      modifierExtension = modifierExtension, 
      identifier = identifier, 
      code = code, 
      status = status, 
    )
  }

  public companion object {
    public fun fromModel(model: FormularyItem): FormularyItemSurrogate {
      val id = model.id
      val meta = model.meta
      // When the model has no implicitRules, both halves of the pair stay null.
      val implicitRules = model.implicitRules?.value
      val _implicitRules = model.implicitRules?.toElement()
      val language = model.language?.value
      val _language = model.language?.toElement()
      val text = model.text
      // An empty list becomes null, the reverse of toModel's empty-list default.
      val contained = model.contained.takeIf { it.isNotEmpty() }
      val extension = model.extension.takeIf { it.isNotEmpty() }
      val modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() }
      val identifier = model.identifier.takeIf { it.isNotEmpty() }
      val code = model.code
      // If status holds an element but no value, the status string is null while `_status` keeps
      // the element, and toModel's null check then keeps that element.
      val status = model.status?.value?.code
      val _status = model.status?.toElement()

      return FormularyItemSurrogate(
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
        identifier = identifier, 
        code = code, 
        status = status, 
        _status = _status, 
      )
    }
  }
}
