/*
 * Converts a FHIR Identifier to and from a flat serializable form in which each primitive (use,
 * system, value) is split into a raw field and an underscore-prefixed Element field holding its id
 * and extensions. fromModel splits each pair apart and toModel joins them back, while the complex
 * fields pass through with their own serializers.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Uri

import kotlinx.serialization.Serializable

@Serializable
public data class IdentifierSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = dev.ohs.fhir.model.r5.serializers.ExtensionSerializer::class) Extension>? = null,
  public var use: String? = null,
  public var _use: dev.ohs.fhir.model.r5.Element? = null,
  @Serializable(with = dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer::class)
  public var type: dev.ohs.fhir.model.r5.CodeableConcept? = null,
  public var system: String? = null,
  public var _system: dev.ohs.fhir.model.r5.Element? = null,
  public var value: String? = null,
  public var _value: dev.ohs.fhir.model.r5.Element? = null,
  @Serializable(with = dev.ohs.fhir.model.r5.serializers.PeriodSerializer::class)
  public var period: dev.ohs.fhir.model.r5.Period? = null,
  @Serializable(with = dev.ohs.fhir.model.r5.serializers.ReferenceSerializer::class)
  public var assigner: dev.ohs.fhir.model.r5.Reference? = null,
) {
  /**
   * A missing extension list becomes an empty list, so the model never receives null there.
   */
  public fun toModel(): Identifier = Identifier(
    id = id,
    extension = extension.orEmpty(),
    use = use?.let {
      // The code is parsed only when use is present, so a _use Element with no use value is
      // dropped.
      Enumeration.of(Identifier.IdentifierUse.fromCode(it), _use)
    },
    type = type,
    system = Uri.of(system, _system),
    value = dev.ohs.fhir.model.r5.String.of(value, _value),
    period = period,
    assigner = assigner,
  )

  public companion object {
    // An empty extension list is stored as null, and toModel's orEmpty restores it, so empty lists
    // round-trip unchanged.
    public fun fromModel(model: Identifier): IdentifierSurrogate = IdentifierSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      use = model.use?.value?.code,
      _use = model.use?.toElement(),
      type = model.type,
      system = model.system?.value,
      _system = model.system?.toElement(),
      value = model.value?.value,
      _value = model.value?.toElement(),
      period = model.period,
      assigner = model.assigner,
    )
  }
}
