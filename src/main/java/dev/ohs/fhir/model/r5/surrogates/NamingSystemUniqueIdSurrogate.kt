/*
 * Mirrors NamingSystem.UniqueId as a flat serializable shape in which each primitive is split into
 * a plain value field and an underscore-prefixed Element field. toModel joins each pair back
 * together through the of factories. fromModel splits them again through value and toElement.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.NamingSystem
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so partial input still deserializes. The required type and value
 * are checked only later, in toModel.
 */
@Serializable
data class NamingSystemUniqueIdSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var type: String? = null,
  public var _type: dev.ohs.fhir.model.r5.Element? = null,
  public var `value`: String? = null,
  public var _value: dev.ohs.fhir.model.r5.Element? = null,
  public var preferred: Boolean? = null,
  public var _preferred: dev.ohs.fhir.model.r5.Element? = null,
  public var comment: String? = null,
  public var _comment: dev.ohs.fhir.model.r5.Element? = null,
  @Serializable(PeriodSerializer::class) public var period: Period? = null,
  public var authoritative: Boolean? = null,
  public var _authoritative: dev.ohs.fhir.model.r5.Element? = null,
) {
  /**
   * Throws NullPointerException when type is null, or when String.of yields null for value. Null
   * extension lists become empty lists.
   */
  public fun toModel(): NamingSystem.UniqueId = NamingSystem.UniqueId(
    id = this.id,
    extension = this.extension ?: emptyList(),
    modifierExtension = this.modifierExtension ?: emptyList(),
    type = Enumeration.of(NamingSystem.NamingSystemIdentifierType.fromCode(this.type!!),
        this._type),
    `value` = dev.ohs.fhir.model.r5.String.of(this.`value`, this._value)!!,
    preferred = dev.ohs.fhir.model.r5.Boolean.of(this.preferred, this._preferred),
    comment = dev.ohs.fhir.model.r5.String.of(this.comment, this._comment),
    period = this.period,
    authoritative = dev.ohs.fhir.model.r5.Boolean.of(this.authoritative, this._authoritative)
  )

  internal companion object {
    // Empty extension lists are stored as null. An empty list and an absent one therefore both
    // come back from toModel as an empty list; for example, extension = emptyList() gives null
    // here and emptyList() again after toModel.
    public fun fromModel(model: NamingSystem.UniqueId): NamingSystemUniqueIdSurrogate =
        NamingSystemUniqueIdSurrogate(
      id = model.id,
      extension = model.extension.takeUnless { it.isEmpty() },
      modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
      type = model.type.value?.code,
      _type = model.type.toElement(),
      `value` = model.`value`.value,
          _value = model.`value`.toElement(),
      preferred = model.preferred?.value,
          _preferred = model.preferred?.toElement(),
      comment = model.comment?.value,
          _comment = model.comment?.toElement(),
      period = model.period,
      authoritative = model.authoritative?.value,
          _authoritative = model.authoritative?.toElement()
    )
  }
}
