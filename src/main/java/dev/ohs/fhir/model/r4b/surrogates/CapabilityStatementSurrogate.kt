/*
 * Converts a CapabilityStatement model to and from a flat serializable shape, in which each
 * primitive is split into a raw value field and a `_`-prefixed Element field. fromModel takes each
 * typed primitive apart into these two fields, and toModel rebuilds each primitive by passing the
 * value and its Element together to the matching `of` factory. Repeating primitives are stored as
 * two parallel lists whose positions line up, so toModel pairs them by index. Empty model lists
 * become null in the surrogate, and toModel reads a null list back as empty, so the two methods
 * round-trip these fields.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.CapabilityStatement
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ContactDetail
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.serializers.CapabilityStatementDocumentSerializer
import dev.ohs.fhir.model.r4b.serializers.CapabilityStatementImplementationSerializer
import dev.ohs.fhir.model.r4b.serializers.CapabilityStatementMessagingSerializer
import dev.ohs.fhir.model.r4b.serializers.CapabilityStatementRestSerializer
import dev.ohs.fhir.model.r4b.serializers.CapabilityStatementSoftwareSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4b.terminologies.FHIRVersion
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

// Primitive values and their `_`-prefixed extension elements are kept in parallel fields.
@Serializable
internal data class CapabilityStatementSurrogate(
  var id: String? = null,
  @Serializable(MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var url: String? = null,
  var _url: Element? = null,
  var version: String? = null,
  var _version: Element? = null,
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
  var contact: List<@Serializable(ContactDetailSerializer::class) ContactDetail>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var useContext: List<@Serializable(UsageContextSerializer::class) UsageContext>? = null,
  var jurisdiction: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  var purpose: String? = null,
  var _purpose: Element? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
  var kind: String? = null,
  var _kind: Element? = null,
  var instantiates: List<String?>? = null,
  var _instantiates: List<Element?>? = null,
  var imports: List<String?>? = null,
  var _imports: List<Element?>? = null,
  @Serializable(CapabilityStatementSoftwareSerializer::class)
  var software: CapabilityStatement.Software? = null,
  @Serializable(CapabilityStatementImplementationSerializer::class)
  var implementation: CapabilityStatement.Implementation? = null,
  var fhirVersion: String? = null,
  var _fhirVersion: Element? = null,
  var format: List<String?>? = null,
  var _format: List<Element?>? = null,
  var patchFormat: List<String?>? = null,
  var _patchFormat: List<Element?>? = null,
  var implementationGuide: List<String?>? = null,
  var _implementationGuide: List<Element?>? = null,
  var rest: List<@Serializable(CapabilityStatementRestSerializer::class) CapabilityStatement.Rest>? =
    null,
  var messaging:
    List<@Serializable(CapabilityStatementMessagingSerializer::class) CapabilityStatement.Messaging>? =
    null,
  var document:
    List<@Serializable(CapabilityStatementDocumentSerializer::class) CapabilityStatement.Document>? =
    null,
) {
  // Single-valued primitives are rebuilt by passing the raw value and its `_` Element together to
  // the type's `of` factory, and plain object fields are copied as they are. Four fields are
  // required: status, kind and fhirVersion take the raw code through `!!`, and the DateTime built
  // for date is asserted non-null. So a surrogate that lacks any of these throws during conversion
  // instead of producing a model. Nullable object lists become empty lists through orEmpty.
  fun toModel() =
    CapabilityStatement(
      id = this.id,
      meta = this.meta,
      implicitRules = Uri.of(this.implicitRules, this._implicitRules),
      language = Code.of(this.language, this._language),
      text = this.text,
      contained = this.contained.orEmpty(),
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      url = Uri.of(this.url, this._url),
      version = dev.ohs.fhir.model.r4b.String.of(this.version, this._version),
      name = dev.ohs.fhir.model.r4b.String.of(this.name, this._name),
      title = dev.ohs.fhir.model.r4b.String.of(this.title, this._title),
      status =
        Enumeration.of(PublicationStatus.fromCode(status!!), this._status),
      experimental = dev.ohs.fhir.model.r4b.Boolean.of(this.experimental, this._experimental),
      date =
        DateTime.of(FhirDateTime.fromString(date), this._date)!!,
      publisher = dev.ohs.fhir.model.r4b.String.of(this.publisher, this._publisher),
      contact = this.contact.orEmpty(),
      description = Markdown.of(this.description, this._description),
      useContext = this.useContext.orEmpty(),
      jurisdiction = this.jurisdiction.orEmpty(),
      purpose = Markdown.of(this.purpose, this._purpose),
      copyright = Markdown.of(this.copyright, this._copyright),
      kind =
        Enumeration.of(
          CapabilityStatement.CapabilityStatementKind.fromCode(kind!!),
          this._kind,
        ),
      instantiates =
        when {
          // Only when both parallel lists are null is the result empty. If one list is missing, a
          // list of nulls the size of the other takes its place, so zip still pairs by position.
          // For example, instantiates = ["a", "b"] with _instantiates = null gives the pairs (a,
          // null) and (b, null). If both lists exist with different lengths, zip stops at the
          // shorter one. Each pair's Canonical.of result is asserted non-null, so a pair that
          // yields null throws.
          this.instantiates == null && this._instantiates == null ->
            emptyList()
          else ->
            (this.instantiates ?: List(this._instantiates!!.size) { null })
              .zip(this._instantiates ?: List(instantiates!!.size) { null })
              .map { (value, element) -> Canonical.of(value, element)!! }
        },
      imports =
        when {
          // Uses the same pairing as instantiates: a missing side is replaced by nulls of the
          // other side's length, the pairs are zipped by position, and each pair's Canonical is
          // asserted non-null.
          this.imports == null && this._imports == null -> emptyList()
          else ->
            (this.imports ?: List(this._imports!!.size) { null })
              .zip(this._imports ?: List(imports!!.size) { null })
              .map { (value, element) -> Canonical.of(value, element)!! }
        },
      software = this.software,
      implementation = this.implementation,
      fhirVersion =
        Enumeration.of(
          FHIRVersion.fromCode(fhirVersion!!),
          this._fhirVersion,
        ),
      format =
        when {
          // Uses the same positional pairing as instantiates, but each value and Element pair is
          // built into a Code rather than a Canonical. A pair for which Code.of returns null
          // throws at the `!!`.
          this.format == null && this._format == null -> emptyList()
          else ->
            (this.format ?: List(this._format!!.size) { null })
              .zip(this._format ?: List(format!!.size) { null })
              .map { (value, element) -> Code.of(value, element)!! }
        },
      patchFormat =
        when {
          // Uses the same pairing as format and also produces Codes. Both lists being null gives
          // an empty list, and a single missing side is padded with nulls to the other side's
          // size.
          this.patchFormat == null && this._patchFormat == null -> emptyList()
          else ->
            (this.patchFormat ?: List(this._patchFormat!!.size) { null })
              .zip(
                this._patchFormat ?: List(patchFormat!!.size) { null },
              )
              .map { (value, element) -> Code.of(value, element)!! }
        },
      implementationGuide =
        when {
          // Uses the same pairing as instantiates and builds Canonicals again. A null value list
          // combined with a non-null Element list still yields one entry per Element, each built
          // with a null value.
          this.implementationGuide == null && this._implementationGuide == null ->
            emptyList()
          else ->
            (
              this.implementationGuide
                ?: List(this._implementationGuide!!.size) { null }
            )
              .zip(
                this._implementationGuide
                  ?: List(implementationGuide!!.size) { null },
              )
              .map { (value, element) -> Canonical.of(value, element)!! }
        },
      rest = this.rest.orEmpty(),
      messaging = this.messaging.orEmpty(),
      document = this.document.orEmpty(),
    )

  // Holds the only path from a model to a surrogate, the mirror image of toModel.
  companion object {
    // Each single-valued primitive is split into its value and its toElement() result, and an
    // absent optional primitive leaves both fields null. The required status, kind, fhirVersion
    // and date are read without a null check, and an enum value stores only its code string.
    // Non-empty object lists are kept and empty ones become null. For each repeating primitive,
    // the value list is kept only if at least one value is non-null. The Element list is kept only
    // if at least one element is non-null, and its null positions are then filled with an empty
    // Element() so that it stays the same length as the value list. For example, two formats where
    // only the first carries an Element give format = [v1, v2] and _format = [e1, Element()]. That
    // keeps both lists aligned for the positional zip in toModel.
    fun fromModel(model: CapabilityStatement) =
      CapabilityStatementSurrogate(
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
        url = model.url?.value,
        _url = model.url?.toElement(),
        version = model.version?.value,
        _version = model.version?.toElement(),
        name = model.name?.value,
        _name = model.name?.toElement(),
        title = model.title?.value,
        _title = model.title?.toElement(),
        status = model.status.value?.code,
        _status = model.status.toElement(),
        experimental = model.experimental?.value,
        _experimental = model.experimental?.toElement(),
        date = model.date.value?.toString(),
        _date = model.date.toElement(),
        publisher = model.publisher?.value,
        _publisher = model.publisher?.toElement(),
        contact = model.contact.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        useContext = model.useContext.ifEmpty { null },
        jurisdiction = model.jurisdiction.ifEmpty { null },
        purpose = model.purpose?.value,
        _purpose = model.purpose?.toElement(),
        copyright = model.copyright?.value,
        _copyright = model.copyright?.toElement(),
        kind = model.kind.value?.code,
        _kind = model.kind.toElement(),
        instantiates =
          model.instantiates
            .map { it.value }
            .takeIf { list -> list.any { it != null } },
        _instantiates =
          model.instantiates
            .map { it.toElement() }
            .takeIf { list -> list.any { it != null } }
            ?.map { it ?: Element() },
        imports =
          model.imports
            .map { it.value }
            .takeIf { list -> list.any { it != null } },
        _imports =
          model.imports
            .map { it.toElement() }
            .takeIf { list -> list.any { it != null } }
            ?.map { it ?: Element() },
        software = model.software,
        implementation = model.implementation,
        fhirVersion = model.fhirVersion.value?.code,
        _fhirVersion = model.fhirVersion.toElement(),
        format =
          model.format
            .map { it.value }
            .takeIf { list -> list.any { it != null } },
        _format =
          model.format
            .map { it.toElement() }
            .takeIf { list -> list.any { it != null } }
            ?.map { it ?: Element() },
        patchFormat =
          model.patchFormat
            .map { it.value }
            .takeIf { list -> list.any { it != null } },
        _patchFormat =
          model.patchFormat
            .map { it.toElement() }
            .takeIf { list -> list.any { it != null } }
            ?.map { it ?: Element() },
        implementationGuide =
          model.implementationGuide
            .map { it.value }
            .takeIf { list -> list.any { it != null } },
        _implementationGuide =
          model.implementationGuide
            .map { it.toElement() }
            .takeIf { list -> list.any { it != null } }
            ?.map { it ?: Element() },
        rest = model.rest.ifEmpty { null },
        messaging = model.messaging.ifEmpty { null },
        document = model.document.ifEmpty { null },
      )
  }
}
