/*
 * Converts a RequestOrchestration model to and from a flat serializable form that mirrors the FHIR
 * JSON layout, where each primitive is split into a value field and an underscore-prefixed Element
 * field holding that primitive's extra data. toModel rebuilds typed primitives, enumerations and
 * lists from those separate parts, and fromModel splits them apart again. Lists that are empty in
 * the model become null here, and null lists become empty in the model. Status and intent must be
 * set before toModel is called.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.RequestOrchestration
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so any subset of keys can be decoded; a pair such
 * as language and _language holds one primitive's value and its Element separately.
 */
@Serializable
internal data class RequestOrchestrationSurrogate(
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
  var instantiatesCanonical: List<String?>? = null,
  var _instantiatesCanonical: List<Element?>? = null,
  var instantiatesUri: List<String?>? = null,
  var _instantiatesUri: List<Element?>? = null,
  var basedOn: List<Reference>? = null,
  var replaces: List<Reference>? = null,
  var groupIdentifier: Identifier? = null,
  var status: String? = null,
  var _status: Element? = null,
  var intent: String? = null,
  var _intent: Element? = null,
  var priority: String? = null,
  var _priority: Element? = null,
  var code: CodeableConcept? = null,
  var subject: Reference? = null,
  var encounter: Reference? = null,
  var authoredOn: String? = null,
  var _authoredOn: Element? = null,
  var author: Reference? = null,
  var reason: List<CodeableReference>? = null,
  var goal: List<Reference>? = null,
  var note: List<Annotation>? = null,
  var action: List<RequestOrchestration.Action>? = null,
) {
  /**
   * Collection fields turn null into an empty list; status and intent are asserted non-null with
   * !!, so a surrogate lacking either throws a NullPointerException here.
   */
  fun toModel(): RequestOrchestration =
    RequestOrchestration(
      id = this.id,
      meta = this.meta,
      implicitRules = Uri.of(this.implicitRules, this._implicitRules),
      language = Code.of(this.language, this._language),
      text = this.text,
      contained = this.contained.orEmpty(),
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      identifier = this.identifier.orEmpty(),
      // A missing value or element list is padded with nulls so both sides pair up by index.
      instantiatesCanonical =
        when {
          // The result is empty only when both lists are absent; values ["a", "b"] with no element
          // list pair up as ("a", null) and ("b", null).
          this.instantiatesCanonical == null && this._instantiatesCanonical == null -> emptyList()
          else -> {
            // When only the element list exists, a null value list of the same size is built so
            // zip keeps every element.
            val listValue = this.instantiatesCanonical ?: List(this._instantiatesCanonical!!.size) { null }
            // When both lists exist but differ in length, zip stops at the shorter one and drops
            // the extra entries.
            val listElement = this._instantiatesCanonical ?: List(instantiatesCanonical!!.size) { null }
            // The !! throws if Canonical.of returns null for a pair.
            listValue.zip(listElement).map { (v, e) -> Canonical.of(v, e)!! }
          }
        },
      instantiatesUri =
        when {
          // Same pairing rule as instantiatesCanonical, applied to the URI lists.
          this.instantiatesUri == null && this._instantiatesUri == null -> emptyList()
          else -> {
            val listValue = this.instantiatesUri ?: List(this._instantiatesUri!!.size) { null }
            val listElement = this._instantiatesUri ?: List(instantiatesUri!!.size) { null }
            // The !! throws if Uri.of returns null for a pair.
            listValue.zip(listElement).map { (v, e) -> Uri.of(v, e)!! }
          }
        },
      basedOn = this.basedOn.orEmpty(),
      replaces = this.replaces.orEmpty(),
      groupIdentifier = this.groupIdentifier,
      status =
        Enumeration.of(
          value = RequestOrchestration.RequestStatus.fromCode(this.status!!),
          element = this._status,
        ),
      intent =
        Enumeration.of(
          value = RequestOrchestration.RequestIntent.fromCode(this.intent!!),
          element = this._intent,
        ),
      priority =
        this.priority?.let {
          // Priority is optional: when the priority code is null the whole field is null, and any
          // _priority element is not used.
          Enumeration.of(
            value = RequestOrchestration.RequestPriority.fromCode(it),
            element = this._priority,
          )
        },
      code = this.code,
      subject = this.subject,
      encounter = this.encounter,
      authoredOn = DateTime.of(FhirDateTime.fromString(this.authoredOn), this._authoredOn),
      author = this.author,
      reason = this.reason.orEmpty(),
      goal = this.goal.orEmpty(),
      note = this.note.orEmpty(),
      action = this.action.orEmpty(),
    )

  companion object {
    // Empty model lists map to null. A value list is kept only if at least one value is non-null,
    // and an element list only if at least one element is non-null. In a kept element list, each
    // null is replaced by an empty Element() so positions still line up with the values. For
    // example, two canonicals where only the second has extensions give _instantiatesCanonical =
    // [Element(), thatElement].
    fun fromModel(model: RequestOrchestration): RequestOrchestrationSurrogate {
      // authoredOn is written with toString on the model value, and toModel reads it back with
      // FhirDateTime.fromString.
      return RequestOrchestrationSurrogate(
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
          identifier = model.identifier.takeIf { it.isNotEmpty() },
          instantiatesCanonical = model.instantiatesCanonical.map { it.value }.takeIf { it.any { it != null } },
          _instantiatesCanonical = model.instantiatesCanonical.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it ?: Element() },
          instantiatesUri = model.instantiatesUri.map { it.value }.takeIf { it.any { it != null } },
          _instantiatesUri = model.instantiatesUri.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it ?: Element() },
          basedOn = model.basedOn.takeIf { it.isNotEmpty() },
          replaces = model.replaces.takeIf { it.isNotEmpty() },
          groupIdentifier = model.groupIdentifier,
          status = model.status.value?.code,
          _status = model.status.toElement(),
          intent = model.intent.value?.code,
          _intent = model.intent.toElement(),
          priority = model.priority?.value?.code,
          _priority = model.priority?.toElement(),
          code = model.code,
          subject = model.subject,
          encounter = model.encounter,
          authoredOn = model.authoredOn?.value?.toString(),
          _authoredOn = model.authoredOn?.toElement(),
          author = model.author,
          reason = model.reason.takeIf { it.isNotEmpty() },
          goal = model.goal.takeIf { it.isNotEmpty() },
          note = model.note.takeIf { it.isNotEmpty() },
          action = model.action.takeIf { it.isNotEmpty() },
      )
    }
  }
}
