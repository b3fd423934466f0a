/*
 * Converts between the RequestGroup model and a flat, serializable form that follows FHIR JSON's
 * layout, where each primitive field is split into a value and an underscore-prefixed Element
 * holding its id and extensions. toModel joins each value with its Element into a typed model
 * field, and fromModel splits them apart again. Lists that are empty in the model are stored as
 * null here, and null lists become empty on the way back, so absent arrays are left out when
 * serialized.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.RequestGroup
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload missing any key still decodes; required fields are
 * only checked later, in toModel.
 */
@Serializable
internal data class RequestGroupSurrogate(
  val id: String? = null,
  val meta: Meta? = null,
  val implicitRules: String? = null,
  val _implicitRules: Element? = null,
  val language: String? = null,
  val _language: Element? = null,
  val text: Narrative? = null,
  val contained: List<Resource>? = null,
  val extension: List<Extension>? = null,
  val modifierExtension: List<Extension>? = null,
  val identifier: List<Identifier>? = null,
  val instantiatesCanonical: List<String?>? = null,
  val _instantiatesCanonical: List<Element?>? = null,
  val instantiatesUri: List<String?>? = null,
  val _instantiatesUri: List<Element?>? = null,
  val basedOn: List<Reference>? = null,
  val replaces: List<Reference>? = null,
  val groupIdentifier: Identifier? = null,
  val status: String? = null,
  val _status: Element? = null,
  val intent: String? = null,
  val _intent: Element? = null,
  val priority: String? = null,
  val _priority: Element? = null,
  val code: CodeableConcept? = null,
  val subject: Reference? = null,
  val encounter: Reference? = null,
  val authoredOn: String? = null,
  val _authoredOn: Element? = null,
  val author: Reference? = null,
  val reasonCode: List<CodeableConcept>? = null,
  val reasonReference: List<Reference>? = null,
  val note: List<Annotation>? = null,
  val action: List<RequestGroup.Action>? = null,
) {
  /**
   * Throws NullPointerException when status or intent is absent. A `_priority` that arrives
   * without `priority` is dropped, because the priority Enumeration is built only from a present
   * code.
   */
  fun toModel(): RequestGroup {
    // The value list and the Element list are parallel; a missing side is filled with as many
    // nulls as the other side has. For example, values ["a","b"] with no Elements yield
    // Canonical.of("a", null) and Canonical.of("b", null). zip stops at the shorter list if their
    // lengths differ.
    val instantiatesCanonical =
      if (instantiatesCanonical == null && _instantiatesCanonical == null) emptyList()
      else
        (instantiatesCanonical ?: _instantiatesCanonical!!.map { null })
          .zip(_instantiatesCanonical ?: instantiatesCanonical!!.map { null }) { f, g ->
            Canonical.of(f, g)!!
          }
    // Same pairing as for instantiatesCanonical, building Uri entries instead.
    val instantiatesUri =
      if (instantiatesUri == null && _instantiatesUri == null) emptyList()
      else
        (instantiatesUri ?: _instantiatesUri!!.map { null })
          .zip(_instantiatesUri ?: instantiatesUri!!.map { null }) { f, g -> Uri.of(f, g)!! }
    return RequestGroup(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      instantiatesCanonical = instantiatesCanonical,
      instantiatesUri = instantiatesUri,
      basedOn = basedOn.orEmpty(),
      replaces = replaces.orEmpty(),
      groupIdentifier = groupIdentifier,
      status = Enumeration.of(RequestGroup.RequestStatus.fromCode(status!!), _status),
      intent = Enumeration.of(RequestGroup.RequestIntent.fromCode(intent!!), _intent),
      priority =
        priority?.let { Enumeration.of(RequestGroup.RequestPriority.fromCode(it), _priority) },
      code = code,
      subject = subject,
      encounter = encounter,
      authoredOn = FhirDateTime.fromString(authoredOn).let { DateTime.of(it, _authoredOn) },
      author = author,
      reasonCode = reasonCode.orEmpty(),
      reasonReference = reasonReference.orEmpty(),
      note = note.orEmpty(),
      action = action.orEmpty(),
    )
  }

  companion object {
    /**
     * Empty lists are stored as null. In a repeated primitive, the value list is dropped only when
     * every value is null, and the Element list only when every Element is null; since `all` is
     * true on an empty list, an empty model list gives null for both. Null Elements inside a kept
     * list become empty Element() so positions still line up with the values, e.g. two URIs where
     * only the second has extensions give [Element(), thatElement].
     */
    fun fromModel(model: RequestGroup): RequestGroupSurrogate {

      // Each nullable property is read once into a local so its value and its Element come from
      // the same read.
      val implicitRules = model.implicitRules
      val language = model.language
      val priority = model.priority

      // status and intent are read without a null check on the field itself, unlike priority,
      // which may be absent.
      return RequestGroupSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = implicitRules?.value,
        _implicitRules = implicitRules?.toElement(),
        language = language?.value,
        _language = language?.toElement(),
        text = model.text,
        contained = model.contained.takeIf { it.isNotEmpty() },
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        instantiatesCanonical =
          model.instantiatesCanonical
            .map { it.value }
            .toList()
            .takeUnless { it.all { it == null } },
        _instantiatesCanonical =
          model.instantiatesCanonical
            .map { it.toElement() }
            .takeUnless { it.all { it == null } }
            ?.map { it ?: Element() }
            ?.toList(),
        instantiatesUri =
          model.instantiatesUri
            .map { it.value }
            .toList()
            .takeUnless { it.all { it == null } },
        _instantiatesUri =
          model.instantiatesUri
            .map { it.toElement() }
            .takeUnless { it.all { it == null } }
            ?.map { it ?: Element() }
            ?.toList(),
        basedOn = model.basedOn.takeIf { it.isNotEmpty() },
        replaces = model.replaces.takeIf { it.isNotEmpty() },
        groupIdentifier = model.groupIdentifier,
        status = model.status.value?.code,
        _status = model.status.toElement(),
        intent = model.intent.value?.code,
        _intent = model.intent.toElement(),
        priority = priority?.value?.code,
        _priority = priority?.toElement(),
        code = model.code,
        subject = model.subject,
        encounter = model.encounter,
        authoredOn = model.authoredOn?.value?.toString(),
        _authoredOn = model.authoredOn?.toElement(),
        author = model.author,
        reasonCode = model.reasonCode.takeIf { it.isNotEmpty() },
        reasonReference = model.reasonReference.takeIf { it.isNotEmpty() },
        note = model.note.takeIf { it.isNotEmpty() },
        action = model.action.takeIf { it.isNotEmpty() },
      )
    }
  }
}
