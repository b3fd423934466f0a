/*
 * Converts between a flat serializable form, with separate string, string-extension and coding
 * fields, and the SubscriptionTopic.VersionAlgorithm choice type, in both directions.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.SubscriptionTopic
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class SubscriptionTopicVersionAlgorithmSurrogate(
  public var versionAlgorithmString: String? = null,
  public var _versionAlgorithmString: Element? = null,
  @Serializable(CodingSerializer::class)
  public var versionAlgorithmCoding: Coding? = null,
) {
  /**
   * Rebuilds one String from the value and its extension element before choosing the variant; the
   * !! throws if from returns null.
   */
  public fun toModel(): SubscriptionTopic.VersionAlgorithm = SubscriptionTopic.VersionAlgorithm.from(
    dev.ohs.fhir.model.r5.String.of(versionAlgorithmString, _versionAlgorithmString),
    versionAlgorithmCoding,
  )!!

  public companion object {
    /**
     * The safe calls leave each field null unless the model holds that variant, so a string model
     * sets only the two string fields.
     */
    public fun fromModel(model: SubscriptionTopic.VersionAlgorithm): SubscriptionTopicVersionAlgorithmSurrogate
      = SubscriptionTopicVersionAlgorithmSurrogate(
      versionAlgorithmString = model.asString()?.value?.value,
      _versionAlgorithmString = model.asString()?.value?.toElement(),
      versionAlgorithmCoding = model.asCoding()?.value,
    )
  }
}
