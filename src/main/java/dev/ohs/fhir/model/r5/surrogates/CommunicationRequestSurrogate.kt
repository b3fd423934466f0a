/*
 * Converts a CommunicationRequest model to and from a flat data class that kotlinx.serialization
 * can encode and decode. Each FHIR primitive is split into two fields: a raw value (such as status
 * or authoredOn) and an Element under the same name with a leading underscore. toModel joins each
 * pair back into a typed wrapper, and fromModel splits each wrapper apart again. Lists that are
 * absent on the wire become empty lists in the model, and empty model lists become null here, so
 * an empty list is restored as an empty list after a round trip.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.CommunicationRequest
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.CommunicationRequestOccurrenceSerializer
import dev.ohs.fhir.model.r5.serializers.CommunicationRequestPayloadSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CommunicationRequestSurrogate(
  public var id: String? = null,
  @Serializable(with = MetaSerializer::class) public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
      null,
  public var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  public var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  public var replaces: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = IdentifierSerializer::class) public var groupIdentifier: Identifier? = null,
  public var status: String? = null,
  public var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) public var statusReason: CodeableConcept?
      = null,
  public var intent: String? = null,
  public var _intent: Element? = null,
  public var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>?
      = null,
  public var priority: String? = null,
  public var _priority: Element? = null,
  public var doNotPerform: Boolean? = null,
  public var _doNotPerform: Element? = null,
  public var medium: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>?
      = null,
  @Serializable(with = ReferenceSerializer::class) public var subject: Reference? = null,
  public var about: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ReferenceSerializer::class) public var encounter: Reference? = null,
  public var payload: List<@Serializable(with = CommunicationRequestPayloadSerializer::class)
      CommunicationRequest.Payload>? =
      null,
  @Serializable(with = CommunicationRequestOccurrenceSerializer::class)
  public var occurrence: CommunicationRequest.Occurrence? = null,
  public var authoredOn: String? = null,
  public var _authoredOn: Element? = null,
  @Serializable(with = ReferenceSerializer::class) public var requester: Reference? = null,
  public var recipient: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  public var informationProvider: List<@Serializable(with = ReferenceSerializer::class) Reference>?
      = null,
  public var reason: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>?
      = null,
  public var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  // Builds the model by pairing each raw value with its underscore Element through the wrapper's
  // of factory, for example Uri.of(implicitRules, _implicitRules). Any list that is null is
  // replaced with emptyList(), so the model never receives a null list from here. Status and
  // intent are treated as required: each is read with !!, so a surrogate missing either one throws
  // a NullPointerException before fromCode runs. The authoredOn string is passed to
  // FhirDateTime.fromString whether it is null or not, and that result is then paired with
  // _authoredOn.
  public fun toModel(): CommunicationRequest =
      CommunicationRequest(
          id = this.id,
          meta = this.meta,
          implicitRules = Uri.of(this.implicitRules, this._implicitRules),
          language = Code.of(this.language, this._language),
          text = this.text,
          contained = this.contained ?: emptyList(),
          extension = this.extension ?: emptyList(),
          modifierExtension = this.modifierExtension ?: emptyList(),
          identifier = this.identifier ?: emptyList(),
          basedOn = this.basedOn ?: emptyList(),
          replaces = this.replaces ?: emptyList(),
          groupIdentifier = this.groupIdentifier,
          status =
      Enumeration.of(
        CommunicationRequest.RequestStatus.fromCode(this.status!!),
        this._status,
      ),
    statusReason = this.statusReason,
    intent =
      Enumeration.of(
        CommunicationRequest.RequestIntent.fromCode(this.intent!!),
        this._intent,
      ),
    category = this.category ?: emptyList(),
    priority =
      this.priority?.let {
        // Priority is optional, so an Enumeration is built only when the priority string is
        // non-null, and it carries _priority along with it. If priority is null, the whole let
        // block is skipped and priority becomes null, which means a _priority Element present
        // without a code is not carried into the model.
        Enumeration.of(
          CommunicationRequest.RequestPriority.fromCode(
            it,
          ),
          this._priority,
        )
      },
    doNotPerform = dev.ohs.fhir.model.r5.Boolean.of(this.doNotPerform, this._doNotPerform),
    medium = this.medium ?: emptyList(),
    subject = this.subject,
    about = this.about ?: emptyList(),
    encounter = this.encounter,
    payload = this.payload ?: emptyList(),
    occurrence = this.occurrence,
    authoredOn =
      DateTime.of(
        FhirDateTime.fromString(this.authoredOn),
        this._authoredOn,
      ),
    requester = this.requester,
    recipient = this.recipient ?: emptyList(),
    informationProvider = this.informationProvider ?: emptyList(),
    reason = this.reason ?: emptyList(),
    note = this.note ?: emptyList(),
  )

  // Holds the reverse mapping, so callers can write CommunicationRequestSurrogate.fromModel(model)
  // without first creating a surrogate.
  public companion object {
    // Flattens the model by reading each wrapper's value and its toElement() into the matching
    // pair of fields. Enumerations are stored as their code string. Status and intent are
    // dereferenced directly, while priority, doNotPerform and authoredOn use ?. so that an absent
    // wrapper leaves both of its fields null. authoredOn is written as the toString() of its
    // FhirDateTime value. takeIf turns each empty list into null. For example, model.note = []
    // gives note = null, which toModel turns back into emptyList().
    public fun fromModel(model: CommunicationRequest): CommunicationRequestSurrogate =
        CommunicationRequestSurrogate(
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
            basedOn = model.basedOn.takeIf { it.isNotEmpty() },
            replaces = model.replaces.takeIf { it.isNotEmpty() },
            groupIdentifier = model.groupIdentifier,
            status = model.status.value?.code,
            _status = model.status.toElement(),
            statusReason = model.statusReason,
            intent = model.intent.value?.code,
            _intent = model.intent.toElement(),
            category = model.category.takeIf { it.isNotEmpty() },
            priority = model.priority?.value?.code,
            _priority = model.priority?.toElement(),
            doNotPerform = model.doNotPerform?.value,
            _doNotPerform = model.doNotPerform?.toElement(),
            medium = model.medium.takeIf { it.isNotEmpty() },
            subject = model.subject,
            about = model.about.takeIf { it.isNotEmpty() },
            encounter = model.encounter,
            payload = model.payload.takeIf { it.isNotEmpty() },
            occurrence = model.occurrence,
            authoredOn = model.authoredOn?.value?.toString(),
            _authoredOn = model.authoredOn?.toElement(),
            requester = model.requester,
            recipient = model.recipient.takeIf { it.isNotEmpty() },
            informationProvider = model.informationProvider.takeIf { it.isNotEmpty() },
            reason = model.reason.takeIf { it.isNotEmpty() },
            note = model.note.takeIf { it.isNotEmpty() },
        )
  }
}
