/*
 * Converts a Group.Member to and from a flat serializable form, where the inactive flag is stored
 * as a plain Boolean plus a separate Element, and empty extension lists are held as null. toModel
 * rebuilds the model from these fields, and fromModel in the companion object splits a model back
 * into them.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Group
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer

@kotlinx.serialization.Serializable
public data class GroupMemberSurrogate(
    public var id: String? = null,
    public var extension: List<@kotlinx.serialization.Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: List<@kotlinx.serialization.Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @kotlinx.serialization.Serializable(with = ReferenceSerializer::class)
    public var entity: Reference,
    @kotlinx.serialization.Serializable(with = PeriodSerializer::class)
    public var `period`: Period? = null,
    public var inactive: Boolean? = null,
    public var _inactive: Element? = null,
) {
  /**
   * Null extension lists become empty lists, and Boolean.of merges the inactive value with its
   * _inactive Element into one model field.
   */
  public fun toModel(): Group.Member = Group.Member(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      entity = entity,
      `period` = `period`,
      inactive = dev.ohs.fhir.model.r4.Boolean.of(inactive, _inactive),
  )

  public companion object {
    // takeIf turns an empty extension list into null, and a null inactive leaves both inactive and
    // _inactive null.
    public fun fromModel(model: Group.Member): GroupMemberSurrogate = GroupMemberSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        entity = model.entity,
        `period` = model.`period`,
        inactive = model.inactive?.value,
        _inactive = model.inactive?.toElement(),
    )
  }
}
