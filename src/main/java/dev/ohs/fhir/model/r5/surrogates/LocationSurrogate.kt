/*
 * Converts a location resource between its model and its serializable form. Object-valued fields
 * such as address, position, form and the references pass through, and list fields switch between
 * null here and empty in the model. Primitives and coded values are split into a raw value and an
 * underscore-prefixed Element. toModel rebuilds status and mode as Enumerations, name and alias as
 * strings, description as Markdown, and implicitRules and language as Uri and Code. fromModel
 * undoes each of these steps.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Address
import dev.ohs.fhir.model.r5.Availability
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.ExtendedContactDetail
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Location
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.VirtualServiceDetail
import dev.ohs.fhir.model.r5.serializers.AddressSerializer
import dev.ohs.fhir.model.r5.serializers.AvailabilitySerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ExtendedContactDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.LocationPositionSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.VirtualServiceDetailSerializer
import kotlinx.serialization.Serializable

/**
 * No property is required: each one has a default, so an empty JSON object decodes into a
 * surrogate with nothing set.
 */
@Serializable
internal data class LocationSurrogate(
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
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodingSerializer::class) var operationalStatus: Coding? = null,
  var name: String? = null,
  var _name: Element? = null,
  var alias: List<String?>? = null,
  var _alias: List<Element?>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var mode: String? = null,
  var _mode: Element? = null,
  var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var contact: List<@Serializable(with = ExtendedContactDetailSerializer::class) ExtendedContactDetail>? = null,
  @Serializable(with = AddressSerializer::class) var address: Address? = null,
  @Serializable(with = CodeableConceptSerializer::class) var form: CodeableConcept? = null,
  @Serializable(with = LocationPositionSerializer::class) var position: Location.Position? = null,
  @Serializable(with = ReferenceSerializer::class) var managingOrganization: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var partOf: Reference? = null,
  var characteristic: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var hoursOfOperation: List<@Serializable(with = AvailabilitySerializer::class) Availability>? = null,
  var virtualService: List<@Serializable(with = VirtualServiceDetailSerializer::class) VirtualServiceDetail>? = null,
  var endpoint: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  // status and mode are built only when their code string is present, so with status null the
  // model field is null even if _status holds an element. A present code goes through
  // LocationStatus.fromCode or LocationMode.fromCode. For alias, a missing side is padded with
  // nulls to the other's length, so a null alias with one _alias element gives one String built
  // from (null, element). When both are present, zip stops at the shorter list, and any pair that
  // String.of turns into null makes the !! throw. If both are absent, the result is an empty list.
  fun toModel(): Location =
    Location(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status = status?.let { Enumeration.of(Location.LocationStatus.fromCode(it), _status) },
      operationalStatus = operationalStatus,
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
      alias = if (alias == null && _alias == null) { emptyList() } else { (alias ?: List(_alias!!.size) { null }).zip(_alias ?: List(alias!!.size) { null }).map { (value, element) -> dev.ohs.fhir.model.r5.String.of(value, element)!! } },
      description = Markdown.of(description, _description),
      mode = mode?.let { Enumeration.of(Location.LocationMode.fromCode(it), _mode) },
      type = type.orEmpty(),
      contact = contact.orEmpty(),
      address = address,
      form = form,
      position = position,
      managingOrganization = managingOrganization,
      partOf = partOf,
      characteristic = characteristic.orEmpty(),
      hoursOfOperation = hoursOfOperation.orEmpty(),
      virtualService = virtualService.orEmpty(),
      endpoint = endpoint.orEmpty(),
    )

  companion object {
    // takeUnless sets alias to null when every alias value is null, and _alias to null when every
    // element is null. An alias that carries only extensions is therefore written as a null value
    // list plus elements, which toModel pads back into pairs. An empty alias list makes both null.
    fun fromModel(model: Location): LocationSurrogate =
      LocationSurrogate(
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
        status = model.status?.value?.code,
        _status = model.status?.toElement(),
        operationalStatus = model.operationalStatus,
        name = model.name?.value,
        _name = model.name?.toElement(),
        alias = model.alias.map { it.value }.takeUnless { it.all { v -> v == null } },
        _alias = model.alias.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        description = model.description?.value,
        _description = model.description?.toElement(),
        mode = model.mode?.value?.code,
        _mode = model.mode?.toElement(),
        type = model.type.ifEmpty { null },
        contact = model.contact.ifEmpty { null },
        address = model.address,
        form = model.form,
        position = model.position,
        managingOrganization = model.managingOrganization,
        partOf = model.partOf,
        characteristic = model.characteristic.ifEmpty { null },
        hoursOfOperation = model.hoursOfOperation.ifEmpty { null },
        virtualService = model.virtualService.ifEmpty { null },
        endpoint = model.endpoint.ifEmpty { null },
      )
  }
}
