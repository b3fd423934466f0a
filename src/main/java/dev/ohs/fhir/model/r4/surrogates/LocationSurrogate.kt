/*
 * Translates a Location resource between the domain model and a flat serializable form that
 * mirrors FHIR JSON. Each primitive field is split into a raw value and the underscore-prefixed
 * Element that FHIR JSON uses for a primitive's id and extensions. Complex fields and lists of
 * them pass through unchanged, each using the serializer named on it. Decoding fills the
 * surrogate, toModel recombines each pair into a typed primitive such as Uri, Code or the model's
 * String, and fromModel performs the reverse split before encoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Address
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.ContactPoint
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Location
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AddressSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ContactPointSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.LocationHoursOfOperationSerializer
import dev.ohs.fhir.model.r4.serializers.LocationPositionSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any of them may be missing from input, and a list field left
 * null stands for an empty list in the model. alias and _alias are parallel lists: index i of each
 * describes the same alias. Either list may hold null where that alias has no value or no Element.
 */
@Serializable
internal data class LocationSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodingSerializer::class)
  var operationalStatus: Coding? = null,
  var name: String? = null,
  var _name: Element? = null,
  var alias: List<String?>? = null,
  var _alias: List<Element?>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var mode: String? = null,
  var _mode: Element? = null,
  var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var telecom: List<@Serializable(with = ContactPointSerializer::class) ContactPoint>? = null,
  @Serializable(with = AddressSerializer::class)
  var address: Address? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var physicalType: CodeableConcept? = null,
  @Serializable(with = LocationPositionSerializer::class)
  var position: Location.Position? = null,
  @Serializable(with = ReferenceSerializer::class)
  var managingOrganization: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var partOf: Reference? = null,
  var hoursOfOperation: List<@Serializable(with = LocationHoursOfOperationSerializer::class) Location.HoursOfOperation>? = null,
  var availabilityExceptions: String? = null,
  var _availabilityExceptions: Element? = null,
  var endpoint: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  // status and mode are optional. When the code is null the whole Enumeration is null, and any
  // _status or _mode is dropped. For alias, if both lists are null the result is empty. Otherwise
  // a missing side is replaced by nulls sized to the other side, and the two lists are zipped. So
  // alias ["Main", null] with _alias [null, E] gives the pairs ("Main", null) and (null, E). Pairs
  // for which String.of yields null are dropped by mapNotNull. When both lists are present with
  // different lengths, zip stops at the shorter one.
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
      name = dev.ohs.fhir.model.r4.String.of(name, _name),
      alias = if (alias == null && _alias == null) emptyList() else (alias ?: List(_alias!!.size) { null }).zip(_alias ?: List(alias!!.size) { null }).mapNotNull { (v, e) -> dev.ohs.fhir.model.r4.String.of(v, e) },
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      mode = mode?.let { Enumeration.of(Location.LocationMode.fromCode(it), _mode) },
      type = type.orEmpty(),
      telecom = telecom.orEmpty(),
      address = address,
      physicalType = physicalType,
      position = position,
      managingOrganization = managingOrganization,
      partOf = partOf,
      hoursOfOperation = hoursOfOperation.orEmpty(),
      availabilityExceptions = dev.ohs.fhir.model.r4.String.of(availabilityExceptions, _availabilityExceptions),
      endpoint = endpoint.orEmpty(),
    )

  // fromModel sits on the companion, so it is called on the class itself without needing an
  // existing surrogate.
  companion object {
    // Empty model lists become null. alias is split into a value list and an Element list taken
    // from the same model entries, so both have the same length. Each list is kept only if at
    // least one item in it is non-null. If toElement gives null for two aliases "A" and "B", alias
    // is written as ["A", "B"] and _alias as null, and toModel later fills the missing side with
    // nulls.
    fun fromModel(model: Location): LocationSurrogate =
      LocationSurrogate(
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
        status = model.status?.value?.code,
        _status = model.status?.toElement(),
        operationalStatus = model.operationalStatus,
        name = model.name?.value,
        _name = model.name?.toElement(),
        alias = model.alias.map { it.value }.takeIf { it.any { v -> v != null } },
        _alias = model.alias.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        description = model.description?.value,
        _description = model.description?.toElement(),
        mode = model.mode?.value?.code,
        _mode = model.mode?.toElement(),
        type = model.type.takeIf { it.isNotEmpty() },
        telecom = model.telecom.takeIf { it.isNotEmpty() },
        address = model.address,
        physicalType = model.physicalType,
        position = model.position,
        managingOrganization = model.managingOrganization,
        partOf = model.partOf,
        hoursOfOperation = model.hoursOfOperation.takeIf { it.isNotEmpty() },
        availabilityExceptions = model.availabilityExceptions?.value,
        _availabilityExceptions = model.availabilityExceptions?.toElement(),
        endpoint = model.endpoint.takeIf { it.isNotEmpty() },
      )
  }
}
