/*
 * Converts a Group model to and from a flat serializable form. In that form each primitive field
 * is split into a raw value and an underscore-prefixed Element that holds its extra data. toModel
 * rebuilds each wrapped primitive by passing the value and its Element to the matching of factory.
 * fromModel splits each one back into the pair. Lists round-trip as empty in the model and null
 * here.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Group
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.UnsignedInt
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a decoded object with any key absent still
 * constructs. Required fields are only checked later, in toModel.
 */
@Serializable
internal data class GroupSurrogate(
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
  var identifier: List<Identifier>? = null,
  var active: Boolean? = null,
  var _active: Element? = null,
  var type: String? = null,
  var _type: Element? = null,
  var actual: Boolean? = null,
  var _actual: Element? = null,
  var code: CodeableConcept? = null,
  var name: String? = null,
  var _name: Element? = null,
  var quantity: Int? = null,
  var _quantity: Element? = null,
  var managingEntity: Reference? = null,
  var characteristic: List<Group.Characteristic>? = null,
  var member: List<Group.Member>? = null
) {
  /**
   * Absent lists become empty lists, so a null member gives member = listOf(). The type!! throws
   * NullPointerException when type is missing. The !! on actual throws if Boolean.of returns null
   * for the given actual and _actual pair.
   */
  fun toModel(): Group {

    return Group(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: listOf(),
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      identifier = identifier ?: listOf(),
      active = dev.ohs.fhir.model.r4b.Boolean.of(active, _active),
      type = Enumeration.of(Group.GroupType.fromCode(type!!), _type),
      actual = dev.ohs.fhir.model.r4b.Boolean.of(actual, _actual)!!,
      code = code,
      name = dev.ohs.fhir.model.r4b.String.of(name, _name),
      quantity = UnsignedInt.of(quantity, _quantity),
      managingEntity = managingEntity,
      characteristic = characteristic ?: listOf(),
      member = member ?: listOf()
    )
  }

  companion object {
    /**
     * type and actual are read without safe calls, so both value and Element are always filled.
     * The type string comes from the enum's code. Empty lists map to null through ifEmpty; for
     * example, no identifiers gives identifier = null.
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
        actual = model.actual.value,
        _actual = model.actual.toElement(),
        code = model.code,
        name = model.name?.value,
        _name = model.name?.toElement(),
        quantity = model.quantity?.value,
        _quantity = model.quantity?.toElement(),
        managingEntity = model.managingEntity,
        characteristic = model.characteristic.ifEmpty { null },
        member = model.member.ifEmpty { null }
      )
    }
  }
}
