/*
 * Maps the Basic resource to and from a flat serializable shape in which each primitive field is
 * split into a plain string and an underscore-prefixed Element companion. toModel rebuilds Basic
 * from each pair, and fromModel splits the fields back into pairs.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Basic
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * Only code has no default value, so serialized data without it cannot be decoded into this class.
 */
@Serializable
data class BasicSurrogate(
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
   * Null lists become empty lists here, which mirrors fromModel turning empty lists into null, so
   * an absent list and an empty one decode to the same model. The created string is parsed by
   * FhirDate.fromString before it is paired with _created.
   */
  fun toModel() =
    Basic(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      code = code,
      subject = subject,
      created = Date.of(FhirDate.fromString(created), _created),
      author = author,
    )

  companion object {
    // Each primitive's value and its toElement result fill the two halves of its pair. A null
    // primitive leaves both halves null because of the safe calls. The date is written back as the
    // toString of its value.
    fun fromModel(model: Basic) =
      BasicSurrogate(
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
