/*
 * Converts a contract term action between its model type and a flat surrogate shaped for
 * kotlinx.serialization, where each primitive is split into a value field and a matching
 * underscore-prefixed Element field. Decoding fills the surrogate and toModel then folds each
 * value and element pair into model primitives; encoding runs fromModel first and serializes its
 * result. Fields of CodeableConcept, Reference and Occurrence type go through the named custom
 * serializers. Model lists are never null while surrogate lists use null for absence, so each
 * direction converts between the two.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Contract.Term.Action
import dev.ohs.fhir.model.r5.Contract.Term.Action.Occurrence
import dev.ohs.fhir.model.r5.Contract.Term.Action.Subject
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ContractTermActionOccurrenceSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Only type, intent and status have no default, so decoding input that lacks any of them fails
 * instead of producing a surrogate. Each value list and its underscore element list are matched by
 * index, so a value and its element must sit at the same position.
 */
@Serializable
internal data class ContractTermActionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var doNotPerform: Boolean? = null,
  var _doNotPerform: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  var subject: List<Subject>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var intent: CodeableConcept,
  var linkId: List<String?>? = null,
  var _linkId: List<Element?>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var status: CodeableConcept,
  @Serializable(with = ReferenceSerializer::class) var context: Reference? = null,
  var contextLinkId: List<String?>? = null,
  var _contextLinkId: List<Element?>? = null,
  @Serializable(with = ContractTermActionOccurrenceSerializer::class) var occurrence: Occurrence? = null,
  var requester: List<Reference>? = null,
  var requesterLinkId: List<String?>? = null,
  var _requesterLinkId: List<Element?>? = null,
  var performerType: List<CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var performerRole: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var performer: Reference? = null,
  var performerLinkId: List<String?>? = null,
  var _performerLinkId: List<Element?>? = null,
  var reason: List<CodeableReference>? = null,
  var reasonLinkId: List<String?>? = null,
  var _reasonLinkId: List<Element?>? = null,
  var note: List<Annotation>? = null,
  var securityLabelNumber: List<Int?>? = null,
  var _securityLabelNumber: List<Element?>? = null,
) {
  // Primitive lists are rebuilt by pairing each value with its element, padding the missing side with nulls.
  fun toModel(): Action =
    Action(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      doNotPerform = dev.ohs.fhir.model.r5.Boolean.of(doNotPerform, _doNotPerform),
      type = type,
      subject = subject.orEmpty(),
      intent = intent,
      linkId =
        if (linkId != null || _linkId != null) {
          (linkId ?: _linkId!!.map { null }).zip(
            _linkId ?: linkId!!.map { null },
          ) { v, e ->
            dev.ohs.fhir.model.r5.String.of(v, e)!!
          }
        } else {
          // With neither values nor elements present the model gets an empty list, never null; if
          // both are present with different lengths, zip keeps only as many entries as the shorter
          // list.
          listOf()
        },
      status = status,
      context = context,
      contextLinkId =
        if (contextLinkId != null || _contextLinkId != null) {
          (contextLinkId ?: _contextLinkId!!.map { null }).zip(
            _contextLinkId ?: contextLinkId!!.map { null },
          ) { v, e ->
            dev.ohs.fhir.model.r5.String.of(v, e)!!
          }
        } else {
          // Example: contextLinkId null and _contextLinkId [e1, e2] gives values [null, null], so
          // two entries are built, each from its element alone; the !! throws if String.of returns
          // null for a pair.
          listOf()
        },
      occurrence = occurrence,
      requester = requester.orEmpty(),
      requesterLinkId =
        if (requesterLinkId != null || _requesterLinkId != null) {
          (requesterLinkId ?: _requesterLinkId!!.map { null }).zip(
            _requesterLinkId ?: requesterLinkId!!.map { null },
          ) { v, e ->
            dev.ohs.fhir.model.r5.String.of(v, e)!!
          }
        } else {
          // requester itself is a separate list and is not matched against requesterLinkId by
          // index here.
          listOf()
        },
      performerType = performerType.orEmpty(),
      performerRole = performerRole,
      performer = performer,
      performerLinkId =
        if (performerLinkId != null || _performerLinkId != null) {
          (performerLinkId ?: _performerLinkId!!.map { null }).zip(
            _performerLinkId ?: performerLinkId!!.map { null },
          ) { v, e ->
            dev.ohs.fhir.model.r5.String.of(v, e)!!
          }
        } else {
          // The present side sets the length and the absent side is filled with nulls, as for the
          // other link id lists.
          listOf()
        },
      reason = reason.orEmpty(),
      reasonLinkId =
        if (reasonLinkId != null || _reasonLinkId != null) {
          (reasonLinkId ?: _reasonLinkId!!.map { null }).zip(
            _reasonLinkId ?: reasonLinkId!!.map { null },
          ) { v, e ->
            dev.ohs.fhir.model.r5.String.of(v, e)!!
          }
        } else {
          // Example: reasonLinkId ["a", null] with _reasonLinkId [Element(), e] yields two
          // strings, one from "a" with an empty element and one from e alone.
          listOf()
        },
      note = note.orEmpty(),
      securityLabelNumber =
        if (securityLabelNumber != null || _securityLabelNumber != null) {
          (securityLabelNumber ?: _securityLabelNumber!!.map { null }).zip(
            _securityLabelNumber ?: securityLabelNumber!!.map { null },
          ) { v, e ->
            dev.ohs.fhir.model.r5.UnsignedInt.of(v, e)!!
          }
        } else {
          // securityLabelNumber is the only list built with UnsignedInt.of from Int values, so the
          // same pairing yields UnsignedInt entries instead of strings.
          listOf()
        },
    )

  // Single primitives such as doNotPerform split into value and toElement(), and each repeated
  // primitive produces two lists, each either null or as long as the model list.
  companion object {
    // Empty lists and all-null value or element lists are stored as null.
    fun fromModel(model: Action): ContractTermActionSurrogate =
      ContractTermActionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        doNotPerform = model.doNotPerform?.value,
        _doNotPerform = model.doNotPerform?.toElement(),
        type = model.type,
        subject = model.subject.ifEmpty { null },
        intent = model.intent,
        linkId =
          model.linkId
            .map { it.value }
            .takeIf { it.any { it != null } }
            ?.map {
              // The identity map keeps null entries in place so each value stays at the index of
              // its element in _linkId.
              it
            },
        _linkId =
          model.linkId
            .map { it.toElement() }
            .takeIf { it.any { it != null } }
            ?.map {
              // A model entry with no element becomes an empty Element, so a kept list has a
              // non-null element at every position; example: elements [null, e] become [Element(),
              // e].
              it ?: Element()
            },
        status = model.status,
        context = model.context,
        contextLinkId =
          model.contextLinkId
            .map { it.value }
            .takeIf { it.any { it != null } }
            ?.map {
              // Example: values [null, null] make the any check fail, so contextLinkId is left
              // null even though the model list has two entries.
              it
            },
        _contextLinkId =
          model.contextLinkId
            .map { it.toElement() }
            .takeIf { it.any { it != null } }
            ?.map {
              // The element list is tested apart from the values, so either list can be null while
              // the other is kept.
              it ?: Element()
            },
        occurrence = model.occurrence,
        requester = model.requester.ifEmpty { null },
        requesterLinkId =
          model.requesterLinkId
            .map { it.value }
            .takeIf { it.any { it != null } }
            ?.map {
              // Kept values may include nulls, and toModel pairs them with _requesterLinkId by
              // position.
              it
            },
        _requesterLinkId =
          model.requesterLinkId
            .map { it.toElement() }
            .takeIf { it.any { it != null } }
            ?.map {
              // toModel later passes these empty Elements to String.of for entries that had no
              // element in the model.
              it ?: Element()
            },
        performerType = model.performerType.ifEmpty { null },
        performerRole = model.performerRole,
        performer = model.performer,
        performerLinkId =
          model.performerLinkId
            .map { it.value }
            .takeIf { it.any { it != null } }
            ?.map {
              it
            },
        _performerLinkId =
          model.performerLinkId
            .map { it.toElement() }
            .takeIf { it.any { it != null } }
            ?.map {
              it ?: Element()
            },
        reason = model.reason.ifEmpty { null },
        reasonLinkId =
          model.reasonLinkId
            .map { it.value }
            .takeIf { it.any { it != null } }
            ?.map {
              it
            },
        _reasonLinkId =
          model.reasonLinkId
            .map { it.toElement() }
            .takeIf { it.any { it != null } }
            ?.map {
              it ?: Element()
            },
        note = model.note.ifEmpty { null },
        securityLabelNumber =
          model.securityLabelNumber
            .map { it.value }
            .takeIf { it.any { it != null } }
            ?.map {
              // The Int values come from the UnsignedInt entries; a list holding only nulls is
              // stored as null.
              it
            },
        _securityLabelNumber =
          model.securityLabelNumber
            .map { it.toElement() }
            .takeIf { it.any { it != null } }
            ?.map {
              // Same padding as the string lists, so when kept this list has the model list's
              // length.
              it ?: Element()
            },
      )
  }
}
