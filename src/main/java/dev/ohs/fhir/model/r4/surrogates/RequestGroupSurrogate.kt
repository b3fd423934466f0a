/*
 * Converts a RequestGroup model to and from a flat serializable form. In that form each primitive
 * field is split into a plain value and a sibling underscore-prefixed Element that carries the
 * primitive's id and extensions. When reading, the serializer fills a surrogate and then toModel
 * rebuilds the model. When writing, fromModel flattens the model and the serializer writes the
 * surrogate. Empty model lists become null here, and null lists become empty again on the way
 * back, so a round trip keeps list contents.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.RequestGroup
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.serializers.RequestGroupActionSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so input with any key missing still decodes.
 * Fields that the model requires, such as status and intent, are only checked later in toModel.
 * Complex fields name their serializers on the type or on the list element type.
 */
@Serializable
data class RequestGroupSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var instantiatesCanonical: List<String?>? = null,
  var _instantiatesCanonical: List<Element?>? = null,
  var instantiatesUri: List<String?>? = null,
  var _instantiatesUri: List<Element?>? = null,
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var replaces: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = IdentifierSerializer::class) var groupIdentifier: Identifier? = null,
  var status: String? = null,
  var _status: Element? = null,
  var intent: String? = null,
  var _intent: Element? = null,
  var priority: String? = null,
  var _priority: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  var authoredOn: String? = null,
  var _authoredOn: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var author: Reference? = null,
  var reasonCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  var reasonReference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var action:
    List<@Serializable(with = RequestGroupActionSerializer::class) RequestGroup.Action>? =
    null,
) {
  // Precondition: status and intent must both be set. Otherwise the !! on them throws before the
  // model is built. Optional single fields pass through as they are, and null lists become empty
  // lists.
  fun toModel(): RequestGroup {
    // Repeated primitives are rebuilt by pairing values with elements by position. If only one of
    // the two lists is present, the other side is padded with nulls to the same size. For example,
    // instantiatesUri ["a","b"] with no _instantiatesUri yields the pairs (a,null) and (b,null),
    // giving two Uris. The !! after each of call means every position needs a value or an element,
    // or the call throws.
    return RequestGroup(
      id = id,
      meta = meta,
      implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
      language = Code.of(value = language, element = _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      instantiatesCanonical =
        if ((instantiatesCanonical == null) && (_instantiatesCanonical == null)) emptyList()
        else {
          (instantiatesCanonical ?: List(_instantiatesCanonical!!.size) { null })
            .zip(_instantiatesCanonical ?: List(instantiatesCanonical!!.size) { null })
            .map { (value, element) -> Canonical.of(value = value, element = element)!! }
            .toList()
        },
      instantiatesUri =
        if ((instantiatesUri == null) && (_instantiatesUri == null)) emptyList()
        else {
          (instantiatesUri ?: List(_instantiatesUri!!.size) { null })
            .zip(_instantiatesUri ?: List(instantiatesUri!!.size) { null })
            .map { (value, element) -> Uri.of(value = value, element = element)!! }
            .toList()
        },
      basedOn = basedOn ?: emptyList(),
      replaces = replaces ?: emptyList(),
      groupIdentifier = groupIdentifier,
      status =
        Enumeration.of(
          value = RequestGroup.RequestStatus.fromCode(status!!),
          element = _status
        ),
      intent =
        Enumeration.of(
          value = RequestGroup.RequestIntent.fromCode(intent!!),
          element = _intent
        ),
      priority =
        priority?.let {
          // priority is optional, so an Enumeration is only built when a code string is present.
          // fromCode turns that string into a RequestPriority constant, paired with whatever
          // _priority holds.
          Enumeration.of(
            value = RequestGroup.RequestPriority.fromCode(it),
            element = _priority
          )
        },
      code = code,
      subject = subject,
      encounter = encounter,
      authoredOn =
        DateTime.of(
          value = FhirDateTime.fromString(authoredOn),
          element = _authoredOn
        ),
      author = author,
      reasonCode = reasonCode ?: emptyList(),
      reasonReference = reasonReference ?: emptyList(),
      note = note ?: emptyList(),
      action = action ?: emptyList(),
    )
  }

  // Holds the reverse conversion, used when the model is written out.
  companion object {
    /**
     * Lists that are empty in the model are stored as null. For a repeated primitive, the value
     * list is kept only if at least one value is non-null. The element list is kept only if at
     * least one toElement result is non-null, and its null gaps are filled with an empty Element()
     * so positions still line up with the values for the zip in toModel. For example, two Uris
     * where only the second has an extension give instantiatesUri ["x","y"] and _instantiatesUri
     * [Element(), the second's element]. authoredOn is written through its value's toString, with
     * its element kept separately.
     */
    fun fromModel(model: RequestGroup): RequestGroupSurrogate {
      return RequestGroupSurrogate(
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
        instantiatesCanonical =
          model.instantiatesCanonical
            .map { it.value }
            .toList()
            .takeIf { primitiveValues -> primitiveValues.any { it != null } },
        _instantiatesCanonical =
          model.instantiatesCanonical
            .map { it.toElement() }
            .takeIf { primitiveExtensions -> primitiveExtensions.any { it != null } }
            ?.map { it ?: Element() }
            ?.toList(),
        instantiatesUri =
          model.instantiatesUri
            .map { it.value }
            .toList()
            .takeIf { primitiveValues -> primitiveValues.any { it != null } },
        _instantiatesUri =
          model.instantiatesUri
            .map { it.toElement() }
            .takeIf { primitiveExtensions -> primitiveExtensions.any { it != null } }
            ?.map { it ?: Element() }
            ?.toList(),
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
        reasonCode = model.reasonCode.takeIf { it.isNotEmpty() },
        reasonReference = model.reasonReference.takeIf { it.isNotEmpty() },
        note = model.note.takeIf { it.isNotEmpty() },
        action = model.action.takeIf { it.isNotEmpty() },
      )
    }
  }
}
