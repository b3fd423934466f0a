/*
 * Converts the Group resource model to and from a flat, kotlinx-serializable shape that mirrors
 * the FHIR JSON layout. Each primitive field is split into a plain value and an
 * underscore-prefixed Element companion, in the FHIR JSON style where the companion carries the
 * primitive's id and extensions. fromModel flattens a Group into this shape, and toModel rebuilds
 * the typed Group from it. A serializer can therefore decode into the surrogate and then call
 * toModel, or call fromModel before encoding. Lists stay null in the surrogate when empty and come
 * back as empty lists in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Group
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.GroupCharacteristicSerializer
import dev.ohs.fhir.model.r5.serializers.GroupMemberSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class GroupSurrogate(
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
  var active: Boolean? = null,
  var _active: Element? = null,
  var type: String? = null,
  var _type: Element? = null,
  var membership: String? = null,
  var _membership: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  var name: String? = null,
  var _name: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  var quantity: Int? = null,
  var _quantity: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var managingEntity: Reference? = null,
  var characteristic:
    List<@Serializable(with = GroupCharacteristicSerializer::class) Group.Characteristic>? =
    null,
  var member: List<@Serializable(with = GroupMemberSerializer::class) Group.Member>? = null,
) {
  companion object {
    /**
     * Reads each typed primitive twice: once for its raw value, and once through toElement for its
     * companion. A null name therefore gives both name and _name as null. Empty lists become null,
     * so a Group with no identifiers yields identifier = null. type and membership are read
     * without a null check on the wrapper, only on its value, because the model holds them as
     * non-null.
     */
    fun fromModel(model: Group): GroupSurrogate {
      return GroupSurrogate(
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
        active = model.active?.value,
        _active = model.active?.toElement(),
        type = model.type.value?.code,
        _type = model.type.toElement(),
        membership = model.membership.value?.code,
        _membership = model.membership.toElement(),
        code = model.code,
        name = model.name?.value,
        _name = model.name?.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        quantity = model.quantity?.value,
        _quantity = model.quantity?.toElement(),
        managingEntity = model.managingEntity,
        characteristic = model.characteristic.ifEmpty { null },
        member = model.member.ifEmpty { null },
      )
    }
  }

  /**
   * Rebuilds each primitive with its type's of(value, element) factory and turns null lists back
   * into empty lists, so an empty list survives a fromModel/toModel round trip. type and
   * membership must be present: the !! operator throws NullPointerException when either is null,
   * before fromCode maps the code string to its enum.
   */
  fun toModel(): Group {
    return Group(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = this.contained ?: emptyList(),
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      identifier = this.identifier ?: emptyList(),
      active = dev.ohs.fhir.model.r5.Boolean.of(active, _active),
      type = Enumeration.of(Group.GroupType.fromCode(type!!), _type),
      membership = Enumeration.of(Group.GroupMembershipBasis.fromCode(membership!!), _membership),
      code = code,
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
      description = Markdown.of(description, _description),
      quantity = UnsignedInt.of(quantity, _quantity),
      managingEntity = managingEntity,
      characteristic = this.characteristic ?: emptyList(),
      member = this.member ?: emptyList(),
    )
  }
}
