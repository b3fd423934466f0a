/*
 * Maps a Group member to and from a serializable form. It copies entity and period unchanged,
 * splits the inactive flag into a raw value and an underscore element, and translates between
 * empty model extension lists and null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Group
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * entity has no default, so input without it fails to deserialize. inactive is a plain
 * kotlin.Boolean kept beside its _inactive element.
 */
@Serializable
internal data class GroupMemberSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class) var entity: Reference,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null,
  var inactive: Boolean? = null,
  var _inactive: Element? = null,
) {
  /**
   * The model's Boolean is written with its full package path because Boolean in this file means
   * kotlin.Boolean, the type of inactive.
   */
  fun toModel(): Group.Member =
    Group.Member(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      entity = entity,
      period = period,
      inactive = dev.ohs.fhir.model.r5.Boolean.of(inactive, _inactive),
    )

  companion object {
    // Empty extension lists become null through ifEmpty. inactive is split only when the model has
    // one; when it is missing, both inactive and _inactive stay null.
    fun fromModel(model: Group.Member): GroupMemberSurrogate =
      GroupMemberSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        entity = model.entity,
        period = model.period,
        inactive = model.inactive?.value,
        _inactive = model.inactive?.toElement(),
      )
  }
}
