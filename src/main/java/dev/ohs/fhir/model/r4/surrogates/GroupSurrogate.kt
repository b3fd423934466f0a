/*
 * Converts a FHIR R4 Group between its model form and a flat, serializable surrogate whose fields
 * line up one-to-one with the JSON properties. Serialization runs through fromModel, which splits
 * each primitive into a raw value and a matching underscore-prefixed Element. Deserialization runs
 * through toModel, which joins those pairs back into typed primitives. Nested types are handled by
 * the serializers named on each field. Lists are nullable here and non-null in the model, and the
 * two methods convert between the two shapes.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Group
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.UnsignedInt
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.GroupCharacteristicSerializer
import dev.ohs.fhir.model.r4.serializers.GroupMemberSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Each primitive appears twice: the plain field holds the JSON value and the underscore field
 * holds the Element carrying its id and extensions. Every property defaults to null, so missing
 * keys decode without error.
 */
@Serializable
internal data class GroupSurrogate(
  public var id: String? = null,
  @Serializable(with = MetaSerializer::class) public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  public var active: Boolean? = null,
  public var _active: Element? = null,
  public var type: String? = null,
  public var _type: Element? = null,
  public var actual: Boolean? = null,
  public var _actual: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) public var code: CodeableConcept? = null,
  public var name: String? = null,
  public var _name: Element? = null,
  public var quantity: Int? = null,
  public var _quantity: Element? = null,
  @Serializable(with = ReferenceSerializer::class) public var managingEntity: Reference? = null,
  public var characteristic:
    List<@Serializable(with = GroupCharacteristicSerializer::class) Group.Characteristic>? = null,
  public var member: List<@Serializable(with = GroupMemberSerializer::class) Group.Member>? = null
) {
  // Rebuilds the Group by passing each value/Element pair to the matching of factory; for example,
  // name "x" with _name null goes through String.of("x", null). A null list becomes an empty list.
  // type must be present or the !! throws NullPointerException. If Boolean.of yields null for
  // actual, the !! on actual throws as well.
  public fun toModel(): Group = Group(
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained ?: emptyList(),
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    identifier = identifier ?: emptyList(),
    active = dev.ohs.fhir.model.r4.Boolean.of(active, _active),
    type = Enumeration.of(Group.GroupType.fromCode(type!!), _type),
    actual = dev.ohs.fhir.model.r4.Boolean.of(actual, _actual)!!,
    code = code,
    name = dev.ohs.fhir.model.r4.String.of(name, _name),
    quantity = UnsignedInt.of(quantity, _quantity),
    managingEntity = managingEntity,
    characteristic = characteristic ?: emptyList(),
    member = member ?: emptyList()
  )

  internal companion object {
    // Takes the raw value and the Element of each primitive from the model wrapper through value
    // and toElement. type is written as its enum code. Empty lists become null through
    // takeIf(isNotEmpty), so an empty member list is sent as null and toModel turns it back into
    // an empty list.
    public fun fromModel(model: Group): GroupSurrogate = GroupSurrogate(
      id = model.id,
      meta = model.meta,
      implicitRules = model.implicitRules?.value,
      _implicitRules = model.implicitRules?.toElement(),
      language = model.language?.value,
      _language = model.language?.toElement(),
      text = model.text,
      contained = model.contained.takeIf(List<Resource>::isNotEmpty),
      extension = model.extension.takeIf(List<Extension>::isNotEmpty),
      modifierExtension = model.modifierExtension.takeIf(List<Extension>::isNotEmpty),
      identifier = model.identifier.takeIf(List<Identifier>::isNotEmpty),
      active = model.active?.value,
      _active = model.active?.toElement(),
      type = model.type.value?.code,
      _type = model.type.toElement(),
      actual = model.actual.value,
      _actual = model.actual.toElement(),
      code = model.code,
      name = model.name?.value,
      _name = model.name?.toElement(),
      quantity = model.quantity?.value,
      _quantity = model.quantity?.toElement(),
      managingEntity = model.managingEntity,
      characteristic = model.characteristic.takeIf(List<Group.Characteristic>::isNotEmpty),
      member = model.member.takeIf(List<Group.Member>::isNotEmpty)
    )
  }
}
