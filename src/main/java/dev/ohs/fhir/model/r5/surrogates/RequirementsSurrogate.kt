/*
 * Converts a Requirements resource to and from a flat, serializable shape. In that shape each
 * primitive field is split into a plain value and a sibling underscore-prefixed Element that
 * carries its id and extensions, as FHIR JSON does. fromModel breaks each typed primitive apart
 * and turns empty lists into null so they are left out of the output. toModel rebuilds the typed
 * primitives from each pair and turns missing lists back into empty ones. Complex types such as
 * Meta, Narrative and Requirements.Statement pass through unchanged, so only the primitive fields
 * and the lists are reshaped.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Requirements
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.Url
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any key absent from the input deserializes without error.
 * For list fields, null and an empty list both end up as an empty list in the model. Repeating
 * primitives keep their values and their elements in two parallel lists whose positions must line
 * up.
 */
@Serializable
internal data class RequirementsSurrogate(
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
  var url: String? = null,
  var _url: Element? = null,
  var identifier: List<Identifier>? = null,
  var version: String? = null,
  var _version: Element? = null,
  var versionAlgorithm: Requirements.VersionAlgorithm? = null,
  var name: String? = null,
  var _name: Element? = null,
  var title: String? = null,
  var _title: Element? = null,
  var status: String? = null,
  var _status: Element? = null,
  var experimental: Boolean? = null,
  var _experimental: Element? = null,
  var date: String? = null,
  var _date: Element? = null,
  var publisher: String? = null,
  var _publisher: Element? = null,
  var contact: List<ContactDetail>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var useContext: List<UsageContext>? = null,
  var jurisdiction: List<CodeableConcept>? = null,
  var purpose: String? = null,
  var _purpose: Element? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
  var copyrightLabel: String? = null,
  var _copyrightLabel: Element? = null,
  var derivedFrom: List<String?>? = null,
  var _derivedFrom: List<Element?>? = null,
  var reference: List<String?>? = null,
  var _reference: List<Element?>? = null,
  var actor: List<String?>? = null,
  var _actor: List<Element?>? = null,
  var statement: List<Requirements.Statement>? = null,
) {
  // Builds the model by passing each value and its underscore element to the matching primitive's
  // of factory. status is required: a null status throws at the !! before any lookup, so input
  // that lacks it cannot be converted. date is parsed with FhirDateTime.fromString, the inverse of
  // the toString used in fromModel. For derivedFrom, reference and actor, zip stops at the shorter
  // list, so sides of length 3 and 2 yield only two entries. When one side is null it is padded to
  // the other's size: actor ["a","b"] with no _actor yields two Canonicals with null elements.
  fun toModel(): Requirements =
    Requirements(
      id = id,
      meta = meta,
      implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
      language = Code.of(value = language, element = _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      url = Uri.of(value = url, element = _url),
      identifier = identifier.orEmpty(),
      version = dev.ohs.fhir.model.r5.String.of(value = version, element = _version),
      versionAlgorithm = versionAlgorithm,
      name = dev.ohs.fhir.model.r5.String.of(value = name, element = _name),
      title = dev.ohs.fhir.model.r5.String.of(value = title, element = _title),
      status =
        Enumeration.of(
          value = PublicationStatus.fromCode(status!!),
          element = _status,
        ),
      experimental =
        dev.ohs.fhir.model.r5.Boolean.of(value = experimental, element = _experimental),
      date = DateTime.of(value = FhirDateTime.fromString(date), element = _date),
      publisher = dev.ohs.fhir.model.r5.String.of(value = publisher, element = _publisher),
      contact = contact.orEmpty(),
      description = Markdown.of(value = description, element = _description),
      useContext = useContext.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      purpose = Markdown.of(value = purpose, element = _purpose),
      copyright = Markdown.of(value = copyright, element = _copyright),
      copyrightLabel = dev.ohs.fhir.model.r5.String.of(
        value = copyrightLabel,
        element = _copyrightLabel,
      ),
      // Values and their elements are paired by index; a missing side is padded with nulls.
      derivedFrom = if ((derivedFrom == null) && (_derivedFrom == null)) emptyList() else
        (derivedFrom ?: List<String?>(_derivedFrom!!.size) { null }).zip(
          _derivedFrom ?: List<Element?>(derivedFrom!!.size) { null },
        ) { value, element ->
          Canonical.of(value = value, element = element)!!
        },
      reference = if ((reference == null) && (_reference == null)) emptyList() else
        (reference ?: List<String?>(_reference!!.size) { null }).zip(
          _reference ?: List<Element?>(reference!!.size) { null },
        ) { value, element ->
          Url.of(value = value, element = element)!!
        },
      actor = if ((actor == null) && (_actor == null)) emptyList() else
        (actor ?: List<String?>(_actor!!.size) { null }).zip(
          _actor ?: List<Element?>(actor!!.size) { null },
        ) { value, element ->
          Canonical.of(value = value, element = element)!!
        },
      statement = statement.orEmpty(),
    )

  // Holds the reverse conversion, from the model to the surrogate.
  companion object {
    // Splits each primitive into its value and toElement(), and a null primitive leaves both sides
    // null. For the repeating primitives, the value list is dropped when every value is null, and
    // the element list is dropped when every element is null. Otherwise each null element becomes
    // an empty Element() placeholder, so positions still line up with the values. For example, two
    // actor entries where only the second has an extension give actor ["a","b"] and _actor
    // [Element(), e]. status is read without a null check, unlike the optional single-value
    // fields.
    fun fromModel(model: Requirements): RequirementsSurrogate =
      RequirementsSurrogate(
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
        url = model.url?.value,
        _url = model.url?.toElement(),
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        version = model.version?.value,
        _version = model.version?.toElement(),
        versionAlgorithm = model.versionAlgorithm,
        name = model.name?.value,
        _name = model.name?.toElement(),
        title = model.title?.value,
        _title = model.title?.toElement(),
        status = model.status.value?.code,
        _status = model.status.toElement(),
        experimental = model.experimental?.value,
        _experimental = model.experimental?.toElement(),
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        publisher = model.publisher?.value,
        _publisher = model.publisher?.toElement(),
        contact = model.contact.takeIf { it.isNotEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        useContext = model.useContext.takeIf { it.isNotEmpty() },
        jurisdiction = model.jurisdiction.takeIf { it.isNotEmpty() },
        purpose = model.purpose?.value,
        _purpose = model.purpose?.toElement(),
        copyright = model.copyright?.value,
        _copyright = model.copyright?.toElement(),
        copyrightLabel = model.copyrightLabel?.value,
        _copyrightLabel = model.copyrightLabel?.toElement(),
        derivedFrom = model.derivedFrom.map { it.value }.takeUnless { value -> value.all { it == null } },
        _derivedFrom = model.derivedFrom.map { it.toElement() }.takeUnless { value -> value.all { it == null } }?.map { it ?: Element() },
        reference = model.reference.map { it.value }.takeUnless { value -> value.all { it == null } },
        _reference = model.reference.map { it.toElement() }.takeUnless { value -> value.all { it == null } }?.map { it ?: Element() },
        actor = model.actor.map { it.value }.takeUnless { value -> value.all { it == null } },
        _actor = model.actor.map { it.toElement() }.takeUnless { value -> value.all { it == null } }?.map { it ?: Element() },
        statement = model.statement.takeIf { it.isNotEmpty() },
      )
  }
}
