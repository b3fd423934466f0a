/*
 * Converts a citation status-date entry between its serializable flat form and the
 * Citation.StatusDate model. The flat form splits the boolean into a raw value plus a companion
 * Element and stores empty extension lists as null. toModel builds the model from this form, and
 * fromModel builds this form from a model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Citation
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import kotlinx.serialization.Serializable
import kotlin.Boolean as KotlinBoolean

/**
 * activity and period have no defaults, so decoding fails when either is absent.
 */
@Serializable
public data class CitationStatusDateSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with =
      dev.ohs.fhir.model.r5.serializers.ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with =
      dev.ohs.fhir.model.r5.serializers.ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer::class)
  public var activity: CodeableConcept,
  public var actual: KotlinBoolean? = null,
  public var _actual: Element? = null,
  @Serializable(with = dev.ohs.fhir.model.r5.serializers.PeriodSerializer::class)
  public var period: Period,
) {
  /**
   * Missing extension lists become empty lists, and actual and _actual are merged back into one
   * value by Boolean.of.
   */
  public fun toModel(): Citation.StatusDate = Citation.StatusDate(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    activity = activity,
    actual = dev.ohs.fhir.model.r5.Boolean.of(actual, _actual),
    period = period,
  )

  public companion object {
    // Empty lists are stored as null, so fromModel followed by toModel gives back empty lists. A
    // null actual leaves both actual and _actual null.
    public fun fromModel(model: Citation.StatusDate): CitationStatusDateSurrogate {
      model.run {
        return CitationStatusDateSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          activity = activity,
          actual = actual?.value,
          _actual = actual?.toElement(),
          period = period,
        )
      }
    }
  }
}
