/*
 * Mirrors Group.Member as a flat serializable shape and converts in both directions: fromModel
 * builds it from the model before encoding, and toModel rebuilds the model after decoding. The
 * inactive Boolean travels as a plain value in inactive and its element data in _inactive.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Group
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * entity is the only field without a default, so decoding needs it present.
 */
@Serializable
internal data class GroupMemberSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,

  @Serializable(ReferenceSerializer::class) var entity: Reference,
  @Serializable(PeriodSerializer::class) var period: Period? = null,
  var inactive: kotlin.Boolean? = null,
  var _inactive: Element? = null,
) {
  /**
   * Absent lists come back as empty lists, and Boolean.of joins inactive with _inactive into one
   * value.
   */
  fun toModel(): Group.Member =
    Group.Member(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      entity = entity,
      period = period,
      inactive = dev.ohs.fhir.model.r4b.Boolean.of(inactive, _inactive),
    )

  companion object {
    // Empty lists are stored as null, which toModel's orEmpty turns back into empty lists.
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
