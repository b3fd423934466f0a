/*
 * Converts between the Basic model and a flat serializable form that follows the FHIR JSON layout,
 * where each primitive is split into a value property and an underscore-prefixed Element property.
 * Decoding fills this surrogate and toModel builds the model from it, while encoding first turns
 * the model into a surrogate with fromModel.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Basic
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

/**
 * Only code has no default value, so kotlinx.serialization treats it as required and decoding
 * fails when it is absent.
 */
@Serializable
internal data class BasicSurrogate(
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
  var identifier: List<Identifier>? = null,
  var code: CodeableConcept,
  var subject: Reference? = null,
  var created: String? = null,
  var _created: Element? = null,
  var author: Reference? = null,
) {
  /**
   * Each primitive is rebuilt by pairing its value with its underscore Element, and a null list
   * becomes an empty list, so lists built here are never null.
   */
  fun toModel(): Basic = Basic(
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    code = code,
    subject = subject,
    created = Date.of(FhirDate.fromString(created), _created),
    author = author,
  )
  companion object {
    // Reverses toModel: each primitive splits into its value and its toElement() form, created is
    // stored as the string of its value, and an empty list becomes null, matching an absent list
    // on the way in.
    fun fromModel(model: Basic): BasicSurrogate = BasicSurrogate(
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
      identifier = model.identifier.ifEmpty { null },
      code = model.code,
      subject = model.subject,
      created = model.created?.value?.toString(),
      _created = model.created?.toElement(),
      author = model.author,
    )
  }
}
