/*
 * Converts between the ContactPoint model and a flat serializable shape in which each primitive
 * field is split into its raw value plus an underscore-prefixed Element. toModel joins each pair
 * back together, and fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ContactPoint
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a value and its underscore twin can each be absent on their
 * own.
 */
@Serializable
public data class ContactPointSurrogate public constructor(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var system: String? = null,
  public var _system: Element? = null,
  public var value: String? = null,
  public var _value: Element? = null,
  public var use: String? = null,
  public var _use: Element? = null,
  public var rank: Int? = null,
  public var _rank: Element? = null,
  @Serializable(with = PeriodSerializer::class) public var period: Period? = null,
) {
  /**
   * A null extension list becomes an empty list. System and use are wrapped only when their code
   * string is present, so a _system or _use element without a code is dropped.
   */
  public fun toModel(): ContactPoint = ContactPoint(
      id = id,
      extension = this.extension.orEmpty(),
      system = system?.let { Enumeration.of(ContactPoint.ContactPointSystem.fromCode(it),
          _system) },
      value = dev.ohs.fhir.model.r4b.String.of(this.value, _value),
      use = use?.let { Enumeration.of(ContactPoint.ContactPointUse.fromCode(it), _use) },
      rank =
          PositiveInt.of(rank, _rank),
      period = period,
    )

  public companion object {
    // An empty extension list is stored as null, the reverse of toModel's orEmpty. Enumerations
    // are stored as their code strings.
    public fun fromModel(model: ContactPoint): ContactPointSurrogate = ContactPointSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      system = model.system?.value?.code,
      _system = model.system?.toElement(),
      value = model.value?.value,
      _value = model.value?.toElement(),
      use = model.use?.value?.code,
      _use = model.use?.toElement(),
      rank = model.rank?.value,
      _rank = model.rank?.toElement(),
      period = model.period,
    )
  }
}
