/*
 * Converts a device definition guideline between its domain model and a flat serializable form, in
 * both directions. Decoded data enters as this surrogate and becomes the model through toModel. A
 * model is turned back into a surrogate through fromModel before encoding. Each primitive value is
 * carried as a raw field plus an underscore-prefixed Element sibling.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.RelatedArtifact
import dev.ohs.fhir.model.r5.UsageContext
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with a null default, so any key missing from the input still decodes.
 */
@Serializable
public data class DeviceDefinitionGuidelineSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var useContext: List<UsageContext>? = null,
  public var usageInstruction: String? = null,
  public var _usageInstruction: Element? = null,
  public var relatedArtifact: List<RelatedArtifact>? = null,
  public var indication: List<CodeableConcept>? = null,
  public var contraindication: List<CodeableConcept>? = null,
  public var warning: List<CodeableConcept>? = null,
  public var intendedUse: String? = null,
  public var _intendedUse: Element? = null,
) {
  /**
   * Null lists become empty lists, so a surrogate that lacks a key and one holding an empty list
   * produce the same model.
   */
  public fun toModel(): DeviceDefinition.Guideline =
    DeviceDefinition.Guideline(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      useContext = useContext.orEmpty(),
      usageInstruction = Markdown.of(usageInstruction, _usageInstruction),
      relatedArtifact = relatedArtifact.orEmpty(),
      indication = indication.orEmpty(),
      contraindication = contraindication.orEmpty(),
      warning = warning.orEmpty(),
      intendedUse = dev.ohs.fhir.model.r5.String.of(intendedUse, _intendedUse),
    )

  public companion object {
    // Empty lists are stored as null, which orEmpty in toModel turns back into empty lists, so
    // lists survive a round trip.
    public fun fromModel(model: DeviceDefinition.Guideline): DeviceDefinitionGuidelineSurrogate {
      val id = model.id
      val extension = model.extension.takeUnless { it.isEmpty() }
      val modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() }
      val useContext = model.useContext.takeUnless { it.isEmpty() }
      // The raw value and its Element come from the same model field, so both are null when
      // usageInstruction is absent.
      val usageInstruction = model.usageInstruction?.value
      val _usageInstruction = model.usageInstruction?.toElement()
      val relatedArtifact = model.relatedArtifact.takeUnless { it.isEmpty() }
      val indication = model.indication.takeUnless { it.isEmpty() }
      val contraindication = model.contraindication.takeUnless { it.isEmpty() }
      val warning = model.warning.takeUnless { it.isEmpty() }
      // toModel rebuilds this field with the fully qualified model String type rather than
      // Kotlin's own String.
      val intendedUse = model.intendedUse?.value
      val _intendedUse = model.intendedUse?.toElement()
      return DeviceDefinitionGuidelineSurrogate(
        id = id,
        extension = extension,
        modifierExtension = modifierExtension,
        useContext = useContext,
        usageInstruction = usageInstruction,
        _usageInstruction = _usageInstruction,
        relatedArtifact = relatedArtifact,
        indication = indication,
        contraindication = contraindication,
        warning = warning,
        intendedUse = intendedUse,
        _intendedUse = _intendedUse,
      )
    }
  }
}
