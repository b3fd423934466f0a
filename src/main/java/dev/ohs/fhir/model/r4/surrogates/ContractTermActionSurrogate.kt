/*
 * Converts a Contract.Term.Action to and from a flat serializable form in which each primitive
 * value and its element metadata sit in two sibling fields, the plain name and the
 * underscore-prefixed one, as FHIR JSON does. fromModel splits the model's primitive wrappers into
 * those pairs and turns empty lists into null. toModel rejoins each pair index by index and turns
 * absent lists back into empty ones. Each list pair is read as two parallel lists matched by
 * position.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Boolean
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.String
import dev.ohs.fhir.model.r4.UnsignedInt
import kotlinx.serialization.Serializable

/**
 * type, intent and status have no default, so decoding fails when they are absent. Every other
 * field defaults to null, so a missing key decodes as null. For each list pair, such as linkId and
 * _linkId, entry i of one belongs with entry i of the other.
 */
@Serializable
internal data class ContractTermActionSurrogate(
  val id: kotlin.String? = null,
  val extension: List<Extension>? = null,
  val modifierExtension: List<Extension>? = null,
  val doNotPerform: kotlin.Boolean? = null,
  val _doNotPerform: Element? = null,
  val type: CodeableConcept,
  val subject: List<Contract.Term.Action.Subject>? = null,
  val intent: CodeableConcept,
  val linkId: List<kotlin.String?>? = null,
  val _linkId: List<Element?>? = null,
  val status: CodeableConcept,
  val context: Reference? = null,
  val contextLinkId: List<kotlin.String?>? = null,
  val _contextLinkId: List<Element?>? = null,
  val occurrence: Contract.Term.Action.Occurrence? = null,
  val requester: List<Reference>? = null,
  val requesterLinkId: List<kotlin.String?>? = null,
  val _requesterLinkId: List<Element?>? = null,
  val performerType: List<CodeableConcept>? = null,
  val performerRole: CodeableConcept? = null,
  val performer: Reference? = null,
  val performerLinkId: List<kotlin.String?>? = null,
  val _performerLinkId: List<Element?>? = null,
  val reasonCode: List<CodeableConcept>? = null,
  val reasonReference: List<Reference>? = null,
  val reason: List<kotlin.String?>? = null,
  val _reason: List<Element?>? = null,
  val reasonLinkId: List<kotlin.String?>? = null,
  val _reasonLinkId: List<Element?>? = null,
  val note: List<Annotation>? = null,
  val securityLabelNumber: List<kotlin.Int?>? = null,
  val _securityLabelNumber: List<Element?>? = null,
) {
  /**
   * Each list pair is rebuilt in one of three ways. When both lists are null the result is empty.
   * When one is null it is replaced by a list of nulls as long as the other, so zip still pairs
   * every entry. When both are present, zip stops at the shorter list. The !! after each of call
   * throws NullPointerException at any position where that call returns null. doNotPerform uses
   * Boolean.of without !!, so the result may be null.
   */
  fun toModel(): Contract.Term.Action =
    Contract.Term.Action(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      doNotPerform = Boolean.of(doNotPerform, this._doNotPerform),
      type = type,
      subject = subject.orEmpty(),
      intent = intent,
      linkId =
        if (linkId == null && _linkId == null) emptyList()
        else
          (linkId ?: _linkId!!.map { null }).zip(_linkId ?: linkId!!.map { null }) {
            // Each position combines its value and element into one String; for example, linkId
            // ["x"] with _linkId null gives String.of("x", null) as the only entry.
            value,
            element ->
            String.of(value, element)!!
          },
      status = status,
      context = context,
      contextLinkId =
        if (contextLinkId == null && _contextLinkId == null) emptyList()
        else
          (contextLinkId ?: _contextLinkId!!.map { null })
            .zip(_contextLinkId ?: contextLinkId!!.map { null }) { value, element ->
              String.of(value, element)!!
            },
      occurrence = occurrence,
      requester = requester.orEmpty(),
      requesterLinkId =
        if (requesterLinkId == null && _requesterLinkId == null) emptyList()
        else
          (requesterLinkId ?: _requesterLinkId!!.map { null })
            .zip(_requesterLinkId ?: requesterLinkId!!.map { null }) { value, element ->
              String.of(value, element)!!
            },
      performerType = performerType.orEmpty(),
      performerRole = performerRole,
      performer = performer,
      performerLinkId =
        if (performerLinkId == null && _performerLinkId == null) emptyList()
        else
          (performerLinkId ?: _performerLinkId!!.map { null })
            .zip(_performerLinkId ?: performerLinkId!!.map { null }) { value, element ->
              String.of(value, element)!!
            },
      reasonCode = reasonCode.orEmpty(),
      reasonReference = reasonReference.orEmpty(),
      reason =
        if (reason == null && _reason == null) emptyList()
        else
          (reason ?: _reason!!.map { null }).zip(_reason ?: reason!!.map { null }) {
            // When both lists are present but differ in length, the extra entries are dropped; for
            // example, three reason values and two _reason elements give two entries.
            value,
            element ->
            String.of(value, element)!!
          },
      reasonLinkId =
        if (reasonLinkId == null && _reasonLinkId == null) emptyList()
        else
          (reasonLinkId ?: _reasonLinkId!!.map { null })
            .zip(_reasonLinkId ?: reasonLinkId!!.map { null }) { value, element ->
              String.of(value, element)!!
            },
      note = note.orEmpty(),
      securityLabelNumber =
        if (securityLabelNumber == null && _securityLabelNumber == null) emptyList()
        else
          (securityLabelNumber ?: _securityLabelNumber!!.map { null })
            .zip(_securityLabelNumber ?: securityLabelNumber!!.map { null }) { value, element ->
              UnsignedInt.of(value, element)!!
            },
    )

  /**
   * Holds fromModel, which reverses toModel.
   */
  companion object {
    // Plain lists become null when empty. For each primitive list, the value list is kept only if
    // at least one value is non-null, and the element list only if at least one toElement result
    // is non-null. Null entries in a kept element list become Element() so that positions still
    // line up. For example, two linkIds where only the second has an element give _linkId
    // [Element(), e2]. doNotPerform is split into its value and its toElement result in the same
    // way. securityLabelNumber produces plain Int values for UnsignedInt.of to read back.
    fun fromModel(model: Contract.Term.Action): ContractTermActionSurrogate =
      ContractTermActionSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        doNotPerform = model.doNotPerform?.value,
        _doNotPerform = model.doNotPerform?.toElement(),
        type = model.type,
        subject = model.subject.takeIf { it.isNotEmpty() },
        intent = model.intent,
        linkId = model.linkId.map { it.value }.takeIf { it.any { element -> element != null } },
        _linkId = model.linkId.map { it.toElement() }.takeIf { it.any { element -> element != null } }?.map { it ?: Element() },
        status = model.status,
        context = model.context,
        contextLinkId =
          model.contextLinkId.map { it.value }.takeIf { it.any { element -> element != null } },
        _contextLinkId =
          model.contextLinkId.map { it.toElement() }
            .takeIf { it.any { element -> element != null } }?.map { it ?: Element() },
        occurrence = model.occurrence,
        requester = model.requester.takeIf { it.isNotEmpty() },
        requesterLinkId =
          model.requesterLinkId.map { it.value }.takeIf { it.any { element -> element != null } },
        _requesterLinkId =
          model.requesterLinkId.map { it.toElement() }
            .takeIf { it.any { element -> element != null } }?.map { it ?: Element() },
        performerType = model.performerType.takeIf { it.isNotEmpty() },
        performerRole = model.performerRole,
        performer = model.performer,
        performerLinkId =
          model.performerLinkId.map { it.value }.takeIf { it.any { element -> element != null } },
        _performerLinkId =
          model.performerLinkId.map { it.toElement() }
            .takeIf { it.any { element -> element != null } }?.map { it ?: Element() },
        reasonCode = model.reasonCode.takeIf { it.isNotEmpty() },
        reasonReference = model.reasonReference.takeIf { it.isNotEmpty() },
        reason = model.reason.map { it.value }.takeIf { it.any { element -> element != null } },
        _reason =
          model.reason.map { it.toElement() }.takeIf { it.any { element -> element != null } }
            ?.map { it ?: Element() },
        reasonLinkId =
          model.reasonLinkId.map { it.value }.takeIf { it.any { element -> element != null } },
        _reasonLinkId =
          model.reasonLinkId.map { it.toElement() }
            .takeIf { it.any { element -> element != null } }?.map { it ?: Element() },
        note = model.note.takeIf { it.isNotEmpty() },
        securityLabelNumber =
          model.securityLabelNumber.map { it.value }
            .takeIf { it.any { element -> element != null } },
        _securityLabelNumber =
          model.securityLabelNumber.map { it.toElement() }
            .takeIf { it.any { element -> element != null } }?.map { it ?: Element() },
      )
  }
}
